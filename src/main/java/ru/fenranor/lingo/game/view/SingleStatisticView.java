/*
 * Shows a one-player result: the constructor inflates the layout and finds the profile and percent
 * views, and setGame fills them from a Game.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;

/**
 * A one-player game's result: the player and the share of right answers (the game's w, in
 * percent).
 */
public class SingleStatisticView extends FrameLayout {

    private ProfileView profileView;
    private TextView textViewPercents;

    public SingleStatisticView(Context context) {
        this(context, null);
    }

    public SingleStatisticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_single_statistic, this);
        profileView = findViewById(R.id.single_statistic_profile);
        textViewPercents = findViewById(R.id.single_statistic_percents);
    }

    public void setGame(Game game) {
        // Only the first user is shown; with an empty list the profile keeps whatever it showed
        // before, while the percent line is still set.
        if (game.users.size() > 0) {
            profileView.setUser(game.users.get(0));
        }
        // The value is passed as the format argument of game_play_end_percents.
        textViewPercents.setText(getContext().getString(R.string.game_play_end_percents, game.w));
    }
}
