/*
 * Runs an offline memorize game screen. It hosts a versus header fragment and a game content
 * fragment, hands the game flow to the injected presenter, and reacts to presenter callbacks by
 * updating those fragments and playing sounds. onCreate and onNewIntent read the content from the
 * intent, attach the presenter and call startGame; onReady, onTick and onGame then drive the
 * views. Correct answers go back through addAnswer, and onEnd leads to finishGame and
 * onFinishGameSuccess, which shows an end fragment that can restart play. The content field feeds
 * startGame, resetGame and finishGame, so it must be set before any of them runs.
 */
package ru.fenranor.lingo.game_memorize;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_memorize.injection.DaggerGameMemorizeComponent;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_profile.UserUpdateEvent;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_versus.GameVersusFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.TurnOffRadioEvent;

public class GameMemorizeActivity extends BaseActivity implements GameMemorizePresenter.View, GamePlayEndFragment.Listener, GameContentFragment.Listener {

    /**
     * Intent extra key for the serialized LearnContent to play. Both onCreate and onNewIntent read
     * it.
     */
    public static final String CONTENT_ID = "CONTENT_ID";

    private static final String TAG = "GameMemorizeActivity";

    @Inject
    GameMemorizePresenter presenter;

    /**
     * The name qualifier selects the offline start behavior, which playAgain uses to launch a new
     * single-player round.
     */
    @Inject
    @Named("start_offline_game")
    StartGameBehavior startGameBehavior;

    private GameVersusFragment versusFragment;
    private GameContentFragment contentFragment;

    /**
     * frameWait is visible while the presenter prepares a game, and frameBattlefield once onGame
     * arrives. onFinishGameSuccess reads frameWait's visibility to tell whether a game was ever
     * shown.
     */
    private FrameLayout frameWait;
    private LinearLayout frameBattlefield;

    private LearnContent content;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerGameMemorizeComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void exit() {
        // The result is set before finish, so the calling screen receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // The end fragment's tag marks a finished game. While it is absent, back asks for
        // confirmation and resets the game. Once it is present, back behaves as usual.
        if (getSupportFragmentManager().findFragmentByTag("GamePlayEndFragment") == null) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.quit_the_game)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // Only the presenter's reset follows the confirmation. This handler does
                        // not call finish itself.
                        presenter.resetGame(content);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.cancel_button, (dialog, which) -> dialog.dismiss())
                    .setCancelable(true)
                    .setOnCancelListener(DialogInterface::dismiss)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCorrect(Answer answer) {
        presenter.addAnswer(answer);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_memorize);

        // A restored instance is not resumed: sounds are muted and the activity is told to finish.
        // finish only schedules the close, so the rest of onCreate still runs, attaching the
        // presenter, finding the restored fragments by container id and calling startGame.
        if (savedInstanceState != null) {
            Sounds.mute();
            finish();
        }

        presenter.attach(this);

        if (savedInstanceState == null) {
            versusFragment = GameVersusFragment.newInstance();
            contentFragment = GameContentFragment.newInstance();
            // commitNowAllowingStateLoss adds both fragments synchronously, so they are attached
            // before startGame below can call back into them.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_memorize_versus_content, versusFragment)
                    .add(R.id.game_memorize_game_content, contentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            versusFragment = (GameVersusFragment) getSupportFragmentManager().findFragmentById(R.id.game_memorize_versus_content);
            contentFragment = (GameContentFragment) getSupportFragmentManager().findFragmentById(R.id.game_memorize_game_content);
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        findViewById(R.id.toolbar_back_btn).setOnClickListener(v -> onBackPressed());

        // getSerializableExtra returns null when the extra is missing, and startGame then receives
        // null.
        content = (LearnContent) getIntent().getSerializableExtra(CONTENT_ID);

        frameWait = (FrameLayout) findViewById(R.id.frameWait);
        frameBattlefield = (LinearLayout) findViewById(R.id.frameBattlefield);

        presenter.startGame(content);

        // Asks listeners on the default event bus to stop radio playback while the game runs.
        EventBus.getDefault().post(new TurnOffRadioEvent());
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onEnd(boolean success) {
        presenter.finishGame(success, content);
    }

    @Override
    public void onFinishGameSuccess() {
        // The update event is posted before the branch below, so it goes out whether the activity
        // closes or shows the end screen.
        EventBus.getDefault().post(new UserUpdateEvent());

        // If the waiting frame is still visible, onGame never ran and there is no played game to
        // sum up, so the activity just closes. Otherwise the end fragment is added under the tag
        // that onBackPressed and playAgain look for.
        if (frameWait.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            addFragment(GamePlayEndFragment.Companion.newInstance(), "GamePlayEndFragment", R.id.game_memorize_content, false);
        }
    }

    @Override
    public void onGame(Game game, DBIO.PlaylistData data) {
        // Swaps the waiting frame for the battlefield and hides the versus header before the start
        // sound plays.
        frameWait.setVisibility(View.GONE);
        frameBattlefield.setVisibility(View.VISIBLE);
        contentFragment.setGame(game, data, true);
        versusFragment.hide();
        Sounds.START.play();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UIHelper.setToolBarColor(this, R.color.app_blue);
        content = (LearnContent) intent.getSerializableExtra(CONTENT_ID);
        frameBattlefield.setVisibility(View.INVISIBLE);
        frameWait.setVisibility(View.VISIBLE);
        presenter.detach(this);
        presenter.attach(this);
        presenter.startGame(content);
    }

    @Override
    protected void onPause() {
        // Sounds are muted while paused and unmuted in onResume. STREAM_MUSIC lets the hardware
        // volume keys control the game audio.
        Sounds.mute();
        super.onPause();
    }

    @Override
    public void onReady(Game game) {
        versusFragment.setGame(game);
    }

    @Override
    protected void onResume() {
        Sounds.un_mute();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.onResume();
    }

    @Override
    public void onTick(Game.Small time) {
        // Runs on every timer tick, updating the header and playing the tick sound each time.
        versusFragment.tickTimer(time);
        Sounds.TIMER.play();
    }

    @Override
    public void onWrong(Answer answer, Game.Rules rules) {

    }

    @Override
    public void playAgain(Game game) {
        // The end screen is removed first in every case. After that, only a game with exactly one
        // user restarts: a null list or a list of two or more users leaves the activity with no
        // end screen and no new round.
        removeFragment("GamePlayEndFragment");
        if (game.users != null && game.users.size() == 1) {
            // When gamePremiumCheck returns true for this content, the subscriptions screen opens
            // and no game starts.
            if (MoneyEngine.getInstance().gamePremiumCheck(game.getContent())) {
                startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
                return;
            }

            startGameBehavior.startGame(this, false, null, game.getContent(), 0, false, false);
        }
    }

    @Override
    public void onUnknownError(int requestCode) {

    }
}
