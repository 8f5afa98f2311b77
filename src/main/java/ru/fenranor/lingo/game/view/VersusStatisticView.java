/*
 * Shows a two-player result: the constructor finds two profile and score pairs, and setGame fills
 * pair one from the first user and pair two from the second through setPlayer.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;

/**
 * A two-player game's result: each player with the points they scored in the match.
 */
public class VersusStatisticView extends FrameLayout {

    /**
     * Pair one (profileView1, textViewScore1) shows the first user, pair two the second.
     */
    private ProfileView profileView1;
    private ProfileView profileView2;
    private TextView textViewScore1;
    private TextView textViewScore2;

    public VersusStatisticView(Context context) {
        this(context, null);
    }

    public VersusStatisticView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersusStatisticView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_versus_statistic, this);
        profileView1 = findViewById(R.id.versus_statistic_profile_1);
        profileView2 = findViewById(R.id.versus_statistic_profile_2);
        textViewScore1 = findViewById(R.id.versus_statistic_score_1);
        textViewScore2 = findViewById(R.id.versus_statistic_score_2);
    }

    /**
     * Fills the players the game has, at most two.
     */
    public void setGame(Game game) {
        List<User> users = game.users;
        // With one user the second pair keeps what it showed before; users after the second are
        // not shown.
        if (users.size() > 0) {
            setPlayer(users.get(0), profileView1, textViewScore1);
        }
        if (users.size() > 1) {
            setPlayer(users.get(1), profileView2, textViewScore2);
        }
    }

    private void setPlayer(User user, ProfileView profileView, TextView textViewScore) {
        profileView.setUser(user);
        // A null match_score shows as 0; the number is turned into a string so setText does not
        // take it as a resource id.
        textViewScore.setText(String.valueOf(user.match_score == null ? 0 : user.match_score));
    }
}
