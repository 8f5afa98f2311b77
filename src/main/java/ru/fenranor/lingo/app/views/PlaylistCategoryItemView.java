/*
 * Renders one playlist entry and binds a GroupInfo to it. The entry shows a rounded cover image,
 * the name, the progress as text and as a bar, an optional grade badge, and a play-button
 * background chosen from the game status. setState shows the lock icon only for a Paid state and
 * keeps the state for getState. setType hides the play button for category-type objects. The child
 * views are looked up once in the constructor, so every setter can be called in any order after
 * construction.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.money.Paid;
import ru.fenranor.lingo.app.money.State;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;

public class PlaylistCategoryItemView extends FrameLayout {
    private static final String TAG = PlaylistCategoryItemView.class.getSimpleName();


    private ImageView photo;
    private TextView category;
    private TextView progress;
    private ProgressBar progressBar;
    private ImageView imageViewLock;
    private ImageView imagePlay;
    private ImageView imageViewGrade;
    /**
     * Last value given to setState; it stays null until then, which is why getState is marked
     * nullable.
     */
    private State state;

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


    /**
     * Runs from the constructor, so every field below is assigned before any setter can run. Each
     * id must exist in item_playlist_category, or the matching field stays null.
     */
    private void buildUI() {
        FrameLayout.inflate(getContext(), R.layout.item_playlist_category, this);
        photo = (ImageView) findViewById(R.id.imageView);
        category = (TextView) findViewById(R.id.category);
        progress = (TextView) findViewById(R.id.progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageViewLock = (ImageView) findViewById(R.id.imageViewLock);
        imagePlay = (ImageView) findViewById(R.id.imagePlay);
        imageViewGrade = (ImageView) findViewById(R.id.imageViewGrade);
    }

    @Nullable
    public State getState() {
        return this.state;
    }

    public void setData(GroupInfo info) {
        // Picasso loads asynchronously and shows the placeholder until then. The image is resized
        // to a square of playlist_image_size, center-cropped to fill it, and then given rounded
        // corners.
        Picasso
                .with(getContext())
                .load(info.path)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.playlist_image_size, R.dimen.playlist_image_size)
                .centerCrop()
                .transform(new RoundedCornersTransform(getContext(), R.dimen.app_playlist_radius))
                .into(photo);
        category.setText(info.name);
        // The %% emits a literal percent sign, so a progress of 45 shows "45%". The same int
        // drives the bar below.
        progress.setText(String.format("%d%%", info.progress));
        progressBar.setProgress(info.progress);

        // GradesEnum.NO hides the badge entirely; any other grade picks its image for the current
        // user.
        if (info.grade.equals(GradesEnum.NO)) {
            imageViewGrade.setVisibility(GONE);
        } else {
            imageViewGrade.setVisibility(VISIBLE);
            imageViewGrade.setImageResource(info.grade.getImage(Controller.getInstance().getUser().get_dictionary()));
        }

        // Status 0 means unmarked, 1 means win and -1 means lose. Any other value leaves whatever
        // background the button already had.
        switch (info.gameStatus) {
            case 0: {
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_unmarked);
                break;
            }
            case 1: {
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_win);
                break;
            }
            case -1: {
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_lose);
                break;
            }
        }

    }

    public void setState(State state) {
        this.state = state;
        // Any non-Paid state, including null, hides the lock.
        if (state instanceof Paid) {
            imageViewLock.setVisibility(VISIBLE);
        } else {
            imageViewLock.setVisibility(GONE);
        }
    }

    /**
     * The button is only ever hidden here; this method does not make it visible again for other
     * types.
     */
    public void setType(Object object) {
        if (object instanceof Categories || object instanceof WordsCategories || object instanceof PhrasesCategories) {
            imagePlay.setVisibility(GONE);
        }
    }
}
