/*
 * Shows tournament progress from a TournamentResponse: setData sizes the bar to the game total and
 * writes the same numbers as text.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.response.TournamentResponse;

/**
 * How many of the tournament's games the player has played: a bar and "played/total", where the
 * total is the games played plus the games still allowed.
 */
public class TournamentProgressView extends FrameLayout {

    private ProgressBar progressBar;
    private TextView textViewGames;

    public TournamentProgressView(Context context) {
        this(context, null);
    }

    public TournamentProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TournamentProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_tournament_progress, this);
        progressBar = findViewById(R.id.tournament_progress_bar);
        textViewGames = findViewById(R.id.tournament_progress_games);
    }

    public void setData(TournamentResponse response) {
        // For 3 played and 2 allowed, the bar's max is 5, its progress 3 and the text reads 3/5;
        // with both 0 the bar is empty and the text reads 0/0.
        int total = response.games_played + response.games_allowed;
        // The max is set before the progress because a ProgressBar clamps the progress to the max
        // in force.
        progressBar.setMax(total);
        progressBar.setProgress(response.games_played);
        // Locale.US keeps the digits the same whatever the device language.
        textViewGames.setText(String.format(Locale.US, "%d/%d", response.games_played, total));
    }
}
