/*
 * Compound view that inflates its layout into itself, keeps references to its child text views,
 * and writes player, game and today counts into them as decimal text. Taps on the play label go to
 * an optional command that callers set or clear with setPlayListener. The setters read the child
 * references that buildUI fills during construction.
 */
package ru.fenranor.lingo.game_profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.ICommand;

public class GamesOnlineView extends ConstraintLayout {
    private TextView playersText;
    private TextView playersValue;
    private TextView gamesText;
    private TextView gamesValue;
    private TextView todayText;
    private TextView todayValue;
    private TextView play;
    private TextView socketStatus;

    /**
     * Read when the tap happens, not captured when the click listener is built, so replacing or
     * clearing it later takes effect on the next tap without registering again; with null, a tap
     * does nothing.
     */
    @Nullable private ICommand<Void> playListener;

    public GamesOnlineView(Context context) {
        this(context, null);
    }

    public GamesOnlineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamesOnlineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    /**
     * Inflation must come first: the findViewById lookups below search the children that inflate
     * attaches to this layout, and initListeners needs play to be found.
     */
    private void buildUI(){
        inflate(getContext(), R.layout.view_games_online, this);

        playersText = findViewById(R.id.textView4);
        playersValue = findViewById(R.id.textViewOnline);
        gamesText = findViewById(R.id.textView6);
        gamesValue = findViewById(R.id.textViewGamesOnline);
        todayText = findViewById(R.id.textView7);
        todayValue = findViewById(R.id.textViewGamesToday);
        play = findViewById(R.id.textViewPlay);
        socketStatus = findViewById(R.id.game_profile_socket_status);

        initListeners();
    }

    private void initListeners(){
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playListener != null) {
                    playListener.execute(null);
                }
            }
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void hideSocketStatus() {
        // Only changes visibility when the label is not already gone, so calling this again has no
        // further effect.
        if (socketStatus.getVisibility() != GONE) {
            socketStatus.setVisibility(GONE);
        }
    }

    public void setGamesOnline(int count){
        gamesValue.setText(String.valueOf(count));
    }

    public void setGamesToday(int count){
        if (todayValue != null) {
            todayValue.setText(String.valueOf(count));
        }
    }

    public void setOnlinePlayers(int count){
        playersValue.setText(String.valueOf(count));
    }

    public void setPlayListener(@Nullable ICommand<Void> listener){
        this.playListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void showSocketStatus(String status) {
        if (socketStatus.getVisibility() != VISIBLE) {
            socketStatus.setVisibility(VISIBLE);
        }

        // Sets the text only when the current text differs from the new status, e.g. passing the
        // same status twice leaves the label untouched the second time.
        if (!socketStatus.getText().equals(status)) {
            socketStatus.setText(status);
        }
    }
}
