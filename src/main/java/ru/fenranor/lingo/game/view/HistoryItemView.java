/*
 * Shows one past match from the current user's side: the opponent's name and picture and a win or
 * lose icon. setHistory works out the outcome from the winner token and finds the opponent among
 * the match users. setWin stores the flag and refreshes the icon.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.History;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;

public class HistoryItemView extends FrameLayout {

    @DrawableRes
    private static final  int statusWin = R.drawable.icon_g_ok;

    @DrawableRes
    private static final  int statusLose = R.drawable.icon_g_not_ok;

    private ImageView imageViewUserPic;
    private TextView textViewName;
    private ImageView imageViewStatus;

    private boolean win = false;

    public HistoryItemView(Context context) {
        this(context, null);
    }

    public HistoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_history_item, this);
        imageViewUserPic = (ImageView) findViewById(R.id.imageViewUserPic);

        textViewName = (TextView) findViewById(R.id.textViewName);
        imageViewStatus = (ImageView) findViewById(R.id.imageViewStatus);
    }

    private void updateUI(){

        imageViewStatus.setImageResource(win ? statusWin : statusLose);

    }

    public boolean isWin() {
        return win;
    }

    public void setHistory(User currentUser, History history){
        // A match without both a winner and a loser is skipped, leaving whatever the view showed
        // before.
        if(history.winner == null || history.looser == null){
            return;
        }

        setWin(history.winner.equals(currentUser.game_token));

        // The opponent is the first user whose game_token differs from the current user's. If
        // every user shares it, a fresh User is shown instead.
        User user = new User();
        for (User user1 : history.users) {
            if(!user1.game_token.equals(currentUser.game_token)){
                user = user1;
                break;
            }
        }

        textViewName.setText(user.user_name);
        // A null or empty picture address shows the bundled default. Otherwise Picasso loads it
        // scaled to fit, with rounded corners, a placeholder while loading and no fade-in.
        if(user.user_pick == null || user.user_pick.equals("")){
            imageViewUserPic.setImageResource(R.drawable.user_pic);
        }else{
            Picasso.with(getContext()).load(user.user_pick).fit().transform(new RoundedCornersTransform(getContext(), R.dimen.view_flag_radius)).placeholder(R.drawable.placeholder).noFade().into(imageViewUserPic);
        }
    }

    public void setWin(boolean win) {
        this.win = win;
        updateUI();
    }
}
