/*
 * Runs one online match screen. onCreate injects the presenter and start-game behavior, attaches
 * the presenter, adds the versus and content fragments, reads the intent extras into fields and
 * then calls play(), which sends the opening message and connects. The presenter reports server
 * progress back through the View callbacks: these swap the waiting frame for the battlefield, feed
 * the two fragments and play sounds. Answers chosen in the content fragment go back to the
 * presenter as ANSWER events. The end fragment's tag is shared by the finish, reset, back-press
 * and play-again paths.
 */
package ru.fenranor.lingo.game_play;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_play.injection.DaggerGamePlayComponent;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_versus.GameVersusFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.TurnOffRadioEvent;

public class GamePlayActivity extends BaseActivity
        implements GamePlayPresenter.View, GamePlayEndFragment.Listener, GameContentFragment.Listener {

    private static final String TAG = "GamePlayActivity";
    /**
     * Intent extra keys read by setArguments; CONTENT_ID carries a serializable LearnContent,
     * PLAYLIST_ID an int, TOURNAMENT a boolean.
     */
    public final static String CONTENT_ID = "CONTENT_ID";
    public final static String PLAYLIST_ID = "PLAYLIST_ID";
    public final static String INVITE_TOKEN = "invite_token";
    public final static String ACCEPT_TOKEN = "accept_token";
    public final static String TOURNAMENT = "TOURNAMENT";

    /**
     * Attached to this view in onCreate and detached in onDestroy.
     */
    @Inject
    GamePlayPresenter presenter;
    /**
     * Filled from the binding qualified as "start_online_game"; used only by playAgain.
     */
    @Inject
    @Named("start_online_game")
    StartGameBehavior startGameBehavior;

    /**
     * Overwritten by setArguments with the CONTENT_ID extra, which gives null when the intent
     * lacks it.
     */
    private LearnContent content = LearnContent.CARDS;
    /**
     * Zero means no playlist; play() uses it to pick which ready event to send.
     */
    private int playlistId = 0;
    private boolean isTournament;

    /**
     * Visible while waiting for an opponent; onResetEvent reads its visibility to tell whether a
     * game ever began.
     */
    private FrameLayout frameWait;
    private LinearLayout frameBattlefield;
    private TextView textViewStatus;

    /**
     * Both fragments are created and added in onCreate before any server callback can arrive.
     */
    private GameVersusFragment versusFragment;
    private GameContentFragment contentFragment;

    /**
     * When both tokens are present, play() gives the invite token priority.
     */
    private String inviteToken;
    private String acceptToken;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the screen's component on top of the app component and fills the injected
        // presenter and startGameBehavior fields.
        DaggerGamePlayComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once: the presenter answers through onCheckConnectedSuccess,
        // which makes the decision.
        presenter.checkConnected();
    }

    @Override
    public void onCheckConnectedSuccess(boolean connected) {
        Log.d("game_play", "onCheckConnectedSuccess");
        // The cancel dialog appears only while connected and before the end fragment is showing;
        // otherwise normal back handling closes the screen.
        if (connected && getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.class.getSimpleName()) == null) {
            GameCancelDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "GameCancelDialogFragment");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void playAgain(Game prevGame) {
        // The end fragment is removed first, so even the early returns below leave the screen
        // without it.
        removeFragment(GamePlayEndFragment.class.getSimpleName());
        // A game with fewer than two users gives no opponent to replay against, so nothing starts.
        if (prevGame.users == null || prevGame.users.size() <= 1) {
            return;
        }

        // When the premium check passes for this content, the subscription screen opens instead of
        // a new game.
        if (MoneyEngine.getInstance().gamePremiumCheck(content)) {
            startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
            return;
        }
        // The second user's token must be at least seven characters long; a token starting with
        // "iamabot" starts a game with a null token, while any other token is passed on to
        // challenge that same user.
        if (prevGame.users.get(1).game_token.substring(0, 7).equals("iamabot")) {
            startGameBehavior.startGame(this, false, null, prevGame.getContent(), playlistId, false, false);
        } else {
            startGameBehavior.startGame(this, false, prevGame.users.get(1).game_token, prevGame.getContent(), playlistId, false, false);
        }
    }

    @Override
    public void exit() {
        // Reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onGameEvent(Game game, final DBIO.PlaylistData playlistData) {
        Log.d("game_play", "onGameEvent");
        // The first game event ends the waiting state: the battlefield is shown, the content
        // fragment gets the game and playlist data, and the versus panel is hidden.
        frameWait.setVisibility(View.GONE);
        frameBattlefield.setVisibility(View.VISIBLE);
        contentFragment.setGame(game, playlistData, false);
        versusFragment.hide();
        Sounds.START.play();
    }

    @Override
    public void onReadyEvent(Game game) {
        Log.d("game_play", "onReadyEvent");
        versusFragment.setGame(game);
    }

    @Override
    public void onAnswerEvent(Answer answer) {
        Log.d("game_play", "onAnswerEvent");
        // An answer value of 0 is ignored, with no progress update and no sound.
        if (answer.answer == 0)
            return;
        contentFragment.setProgress(false, answer);
        Sounds.ANSWER.play();
    }

    @Override
    public void onTimerEvent(Game.Small timer) {
        Log.d("game_play", "onTimerEvent");
        // Only the last three seconds reach the UI: a timer of 5 or 4 returns here, while 3, 2 and
        // 1 each tick the versus panel and play a sound.
        if (timer.timer > 3)
            return;
        versusFragment.tickTimer(timer);
        Sounds.TIMER.play();
    }

    @Override
    public void onFinishEvent(Game game) {
        Log.d("game_play", "onFinishEvent");
        // Tagged with the class simple name so onCheckConnectedSuccess can find it and playAgain
        // can remove it.
        addFragment(GamePlayEndFragment.Companion.newInstance(), GamePlayEndFragment.class.getSimpleName(), R.id.game_play_content, false);
    }

    @Override
    public void onResetEvent() {
        Log.d("game_play", "onResetEvent");
        // A reset while still waiting, before any game event, closes the screen; a reset after the
        // game began shows the end fragment instead.
        if (frameWait.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            addFragment(GamePlayEndFragment.Companion.newInstance(), GamePlayEndFragment.class.getSimpleName(), R.id.game_play_content, false);
        }
    }

    @Override
    public void onInviteCancelEvent(String game_link) {
        Log.d("game_play", "onInviteCancelEvent");
        // After an invite is cancelled, a ready event for the same content and playlist is sent,
        // with the tournament flag off.
        presenter.sendReadyEvent(content, playlistId, false);
    }

    @Override
    public void onCorrect(Answer answer) {
        presenter.sendEvent(GameServer.Event.ANSWER, answer, 0L);
    }

    @Override
    public void onWrong(Answer answer, Game.Rules rules) {
        // Under NO_MISTAKE rules a wrong answer is sent like a correct one; under other rules it
        // is dropped.
        if (rules == Game.Rules.NO_MISTAKE) {
            presenter.sendEvent(GameServer.Event.ANSWER, answer, 0L);
        }
    }

    @Override
    public void onEnd(boolean end) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_play);

        if (savedInstanceState != null) {
            // A recreated game screen is not restored: it is closed instead, and sends nothing.
            Sounds.mute();
            finish();
            return;
        }

        // Attached before play() so the presenter has a view when connect and the opening message
        // run.
        presenter.attach(this);
        if (savedInstanceState == null) {
            versusFragment = GameVersusFragment.newInstance();
            contentFragment = GameContentFragment.newInstance();

            // Committing now adds the fragments synchronously, so the fields can be used straight
            // away.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.game_play_versus_content, versusFragment)
                    .add(R.id.game_play_game_content, contentFragment)
                    .commitNowAllowingStateLoss();
        } else {
            versusFragment = (GameVersusFragment) getSupportFragmentManager().findFragmentById(R.id.game_play_versus_content);
            contentFragment = (GameContentFragment) getSupportFragmentManager().findFragmentById(R.id.game_play_game_content);
        }

        // Must run before play(), which branches on the fields it sets.
        setArguments(getIntent());

        UIHelper.setToolBarColor(this, R.color.app_blue);

        // The toolbar arrow goes through onBackPressed, so it gets the same connection check.
        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> {
            onBackPressed();
        });

        // Views must be bound before play(), which writes the status text.
        frameWait = findViewById(R.id.frameWait);
        frameBattlefield = findViewById(R.id.frameBattlefield);

        textViewStatus = findViewById(R.id.textViewStatus);

        play();

        // Posted on the default bus so a subscriber can stop radio playback during the match.
        EventBus.getDefault().post(new TurnOffRadioEvent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UIHelper.setToolBarColor(this, R.color.app_blue);
        // Reuses this instance for a new game: extras are read again and the screen goes back to
        // its waiting state before play() runs.
        setArguments(intent);
        frameBattlefield.setVisibility(View.INVISIBLE);
        frameWait.setVisibility(View.VISIBLE);
        play();
    }

    private void setArguments(Intent intent) {
        // Missing extras leave the tokens null, playlistId 0 and isTournament false.
        inviteToken = intent.getStringExtra(INVITE_TOKEN);
        acceptToken = intent.getStringExtra(ACCEPT_TOKEN);
        content = (LearnContent) intent.getSerializableExtra(CONTENT_ID);
        playlistId = intent.getIntExtra(PLAYLIST_ID, 0);
        isTournament = intent.getBooleanExtra(TOURNAMENT, false);
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void play() {
        // Branch order is invite token, accept token, playlist, then plain game; for example,
        // playlistId 5 with no tokens sends a ready event with the tournament flag forced off,
        // while an accept token sends nothing before connecting.
        if (inviteToken != null) {
            textViewStatus.setText(R.string.waiting_for_opponent);
            presenter.sendInviteToken(inviteToken);
        } else if (acceptToken != null) {
            textViewStatus.setText(R.string.waiting_for_opponent);
        } else if (playlistId != 0) {
            textViewStatus.setText(R.string.searching_for_apponent);
            presenter.sendReadyEvent(content, playlistId, false);
        } else {
            textViewStatus.setText(R.string.searching_for_apponent);
            presenter.sendReadyEvent(content, playlistId, isTournament);
        }
        // Every branch ends by connecting, after its opening message has been requested.
        presenter.connect();
    }

    @Override
    public void onUnknownError(int code) {
        Log.d("game_play", "onUnknownError");
    }

    @Override
    protected void onPause() {
        // Sounds are muted while paused and unmuted on resume, where the volume keys are also set
        // to control the music stream.
        Sounds.mute();
        super.onPause();
    }

    @Override
    protected void onResume() {
        Sounds.un_mute();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        super.onResume();
    }
}
