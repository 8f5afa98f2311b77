/*
 * Shows one playlist category as a card: a rounded, centre-cropped image loaded with Picasso, the
 * name, a percentage label and bar, an optional grade badge, a lock icon and a play button. The
 * constructors chain to the three-argument one, which inflates the layout into this frame and
 * caches its child views, so every other method relies on buildUI having run. setData fills the
 * card from a GroupInfo, while the lock and play icons are toggled separately by callers.
 */
package ru.fenranor.lingo.lesson_categories.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;
import ru.fenranor.lingo.model.GradesEnum;

public class PlaylistCategoryItemView extends FrameLayout {
    private ImageView photo;
    private TextView category;
    private TextView progress;
    private ProgressBar progressBar;
    private ImageView imageViewGrade;
    private ImageView imageViewLock;
    private ImageView imagePlay;

    public PlaylistCategoryItemView(Context context) {
        this(context, null);
    }

    public PlaylistCategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.item_playlist_category, this);
        photo = findViewById(R.id.imageView);
        category = findViewById(R.id.category);
        progress = findViewById(R.id.progress);
        progressBar = findViewById(R.id.progressBar);
        imageViewLock = findViewById(R.id.imageViewLock);
        imagePlay = findViewById(R.id.imagePlay);
        imageViewGrade = findViewById(R.id.imageViewGrade);
    }

    /**
     * Picks the badge variant from the UI language id: 1 gives the Russian icon, 4 the German one,
     * and 2 or any other id the American one. In the layout editor the id is fixed at 1, so the
     * Controller singleton is not touched there.
     */
    private void setGradeByLang(GradesEnum grade) {
        int langId = isInEditMode() ? 1 : Controller.getInstance().getSettings().getUILanguageId();
        switch(langId){
            case 1:
                imageViewGrade.setImageResource(grade.icon_russian);
                break;
            case 2:
                imageViewGrade.setImageResource(grade.icon_american);
                break;
            case 4:
                imageViewGrade.setImageResource(grade.icon_german);
                break;
            default:
                imageViewGrade.setImageResource(grade.icon_american);
                break;
        }
    }

    public void hideImagePlay() {
        imagePlay.setVisibility(View.GONE);
    }

    public void hidePremium() {
        imageViewLock.setVisibility(GONE);
    }

    public void setData(GroupInfo groupInfo) {
        Picasso.with(getContext())
                .load(groupInfo.path)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.playlist_image_size, R.dimen.playlist_image_size)
                .centerCrop()
                .transform(new RoundedCornersTransform(getContext(), R.dimen.app_playlist_radius))
                .into(photo);
        category.setText(groupInfo.name);
        // The %% escape prints a literal percent sign, so a progress of 40 reads "40%"; the same
        // number drives the bar.
        progress.setText(String.format("%d%%", groupInfo.progress));
        progressBar.setProgress(groupInfo.progress);
        if (groupInfo.grade.equals(GradesEnum.NO)){
            imageViewGrade.setVisibility(View.GONE);
        }else {
            imageViewGrade.setVisibility(View.VISIBLE);
            setGradeByLang(groupInfo.grade);
        }
        // Only statuses -1, 0 and 1 set a play-button background; any other value leaves the
        // background that was already there.
        switch (groupInfo.gameStatus) {
            case -1:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_lose);
                break;
            case 0:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_unmarked);
                break;
            case 1:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_win);
                break;
        }
    }

    public void showPremium() {
        imageViewLock.setVisibility(VISIBLE);
    }
}
