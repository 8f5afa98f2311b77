/*
 * Shows online counters for players, running games and games played today, plus a play button. The
 * host pushes numbers through the three value setters and receives taps through an ICommand given
 * to setPlayListener. show, hide and setPlayButtonVisible only change visibility.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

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

    private ICommand<Void> playListener;

    public GamesOnlineView(Context context) {
        this(context, null);
    }

    public GamesOnlineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamesOnlineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        buildUI();
    }


    private void buildUI(){
        inflate(getContext(), R.layout.view_games_online, this);

        playersText = (TextView) findViewById(R.id.textView4);
        playersValue = (TextView) findViewById(R.id.textViewOnline);

        gamesText = (TextView) findViewById(R.id.textView6);
        gamesValue = (TextView) findViewById(R.id.textViewGamesOnline);

        todayText = (TextView) findViewById(R.id.textView7);
        todayValue = (TextView) findViewById(R.id.textViewGamesToday);

        play = (TextView) findViewById(R.id.textViewPlay);

        initListeners();
    }

    private void initListeners() {
        // The handler reads playListener at tap time, so a listener set later still takes effect,
        // and a tap with none set does nothing. The command always receives null, matching its
        // Void type.
        play.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playListener != null){
                    playListener.execute(null);
                }
            }
        });
    }

    /**
     * GONE removes the whole panel from layout, not just from drawing.
     */
    public void hide() {
        setVisibility(GONE);
    }

    public void setGamesOnline(int count) {
        gamesValue.setText(String.valueOf(count));
    }

    public void setGamesToday(int count) {
        // Only this setter checks that its view was found in the inflated layout; the other value
        // setters assume theirs exist.
        if(todayValue != null){
            todayValue.setText(String.valueOf(count));
        }
    }

    public void setOnlinePlayers(int count) {
        playersValue.setText(String.valueOf(count));
    }

    public void setPlayButtonVisible(boolean visible){
        if(!visible){
            play.setVisibility(View.GONE);
        }else{
            play.setVisibility(View.VISIBLE);
        }
    }

    public void setPlayListener(ICommand<Void> playListener) {
        this.playListener = playListener;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
