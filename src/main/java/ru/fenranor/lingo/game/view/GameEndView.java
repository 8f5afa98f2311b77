/*
 * Shows the end-of-game screen. setGame picks the win or lose state, which recolours the layout
 * and toolbar and may show a poll dialog or spend a life. It then fills the solo or versus
 * statistics, prints the match time and briefly locks both buttons. Child views are found once in
 * buildUI during construction, and the host wires the buttons through setOnExit and
 * setOnPlayAgain. The context is cast to Activity, so the view must live inside one.
 */
package ru.fenranor.lingo.game.view;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.dialogs.PollDialogNF;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Lives;

public class GameEndView extends FrameLayout {

    /**
     * These are colour resource ids, not colour values: getResources().getColor resolves them for
     * the background, and UIHelper receives the ids for the toolbar.
     */
    @ColorRes
    private int colorLose = R.color.game_lose;
    @ColorRes
    private int colorWin = R.color.game_win;

    private TextView textViewWin;
    private TextView textViewLose;

    private TextView textViewPlayAgain;
    private TextView textViewPlayExit;

    private TextView textViewTime;

    private RelativeLayout layout;

    private SingleStatisticView singleStatisticView;
    private VersusStatisticView versusStatisticView;

    private void win(){
        textViewWin.setVisibility(View.VISIBLE);
        textViewLose.setVisibility(View.INVISIBLE);

        layout.setBackgroundColor(getResources().getColor(colorWin));
        UIHelper.setToolBarColor((Activity) getContext(), colorWin);

        SharedPreferencesSettings settings  = new SharedPreferencesSettings(LingoApp.getContext());
        // The poll dialog appears only while the user has not answered it and the number from
        // isTimeToRateApp is even.
        if(!settings.isPolled() && settings.isTimeToRateApp() % 2 == 0){
            NFHelper.showDialog(new PollDialogNF(getContext()));
        }
    }

    private void lose(){
        textViewWin.setVisibility(View.INVISIBLE);
        textViewLose.setVisibility(View.VISIBLE);

        layout.setBackgroundColor(getResources().getColor(colorLose));
        UIHelper.setToolBarColor((Activity) getContext(), colorLose);
        Lives lives = GameController.getInstance().getLives();

        // Every loss asks to spend a life for the current user, and onLoose runs only when use
        // returns true.
        if(lives.use(GameController.getInstance().getUser())){
            lives.onLoose();
        }
    }


    public GameEndView(Context context) {
        this(context, null);
    }

    public GameEndView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameEndView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_game_end, this);
        layout = (RelativeLayout) findViewById(R.id.layout);

        textViewWin = (TextView) findViewById(R.id.textViewWin);
        textViewLose = (TextView) findViewById(R.id.textViewLose);

        textViewTime = (TextView) findViewById(R.id.textViewTime);

        textViewPlayAgain = (TextView) findViewById(R.id.textViewPlayAgain);
        textViewPlayExit = (TextView) findViewById(R.id.textViewPlayExit);

        versusStatisticView = (VersusStatisticView) findViewById(R.id.versusStatisticView);
        singleStatisticView = (SingleStatisticView) findViewById(R.id.singleStatisticView);

    }

    public void setGame(Game game){

        if(game.isWinner()){
            win();
        }else{
            lose();
        }

        versusStatisticView.setGame(game);
        singleStatisticView.setGame(game);

        // Only one statistics view stays visible: one user means a solo game, and any other count
        // shows the versus view.
        singleStatisticView.setVisibility(game.users.size() == 1 ? VISIBLE : GONE);
        versusStatisticView.setVisibility(game.users.size() == 1 ? GONE : VISIBLE);

        // The duration is treated as whole seconds. For 125, second is 5 and minute is (125 - 5) /
        // 60 = 2, shown as 02:05. Minutes are not capped, so 3600 shows 60:00.
        long second = ((game.finish_at - game.start_at) % 60);
        long minute = ((game.finish_at - game.start_at) - second) / 60;
        textViewTime.setText(String.format("%02d:%02d", minute, second));


        // Both buttons start disabled and are re-enabled 3000 ms later through postDelayed, so a
        // tap in the first three seconds after setGame does nothing.
        textViewPlayAgain.setEnabled(false);
        textViewPlayAgain.postDelayed(new Runnable() {
            @Override
            public void run() {
                textViewPlayAgain.setEnabled(true);
            }
        }, 3000);

        textViewPlayExit.setEnabled(false);
        textViewPlayExit.postDelayed(new Runnable() {
            @Override
            public void run() {
                textViewPlayExit.setEnabled(true);
            }
        }, 3000);
    }

    public void setOnExit(OnClickListener exit){
        textViewPlayExit.setOnClickListener(exit);
    }

    public void setOnPlayAgain(OnClickListener playAgain){
        textViewPlayAgain.setOnClickListener(playAgain);
    }

}
