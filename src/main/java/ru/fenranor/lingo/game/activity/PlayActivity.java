/*
 * Runs an online match through the GameServer singleton. onCreate registers a connection listener
 * and a game callback, then sends an invite, waits on an accepted invite, or asks for a match with
 * a start timeout. The server then drives the callback: onReady shows the versus view, onTimer
 * ticks the countdown, onGame hands the game to the battlefield, onAnswer updates progress, and
 * onFinish or onReset closes the activity. Every answer the battlefield reports is forwarded to
 * the server, and onDestroy unregisters both listeners.
 */
package ru.fenranor.lingo.game.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.ToolbarActivity;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game.view.BattleFieldView;
import ru.fenranor.lingo.game.view.VersusView;

public class PlayActivity extends ToolbarActivity {

    /**
     * One of the two tokens, or neither, picks how onCreate starts the match; TOURNAMENT is read
     * only when no token and no playlist id are given.
     */
    public static final String INVITE_TOKEN = "invite_token";
    public static final String ACCEPT_TOKEN = "accept_token";
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String PLAYLIST_ID = "PLAYLIST_ID";
    public static final String TOURNAMENT = "TOURNAMENT";
    private static final String TAG = PlayActivity.class.getSimpleName();

    private FrameLayout frameWait, frameVersus;
    private LinearLayout frameBattlefield;
    private TextView textViewStatus;
    private VersusView versusView;
    private BattleFieldView battleFieldView;
    /**
     * Held in a field so onDestroy unsubscribes the same instance it subscribed.
     */
    private SystemCallback sc = new SystemCallback();
    private LearnContent content = LearnContent.CARDS;
    private int playlistId = 0;
    private boolean tournament = false;

    @Override
    public void finish() {
        // Stops the tick loop started in onGame on every path that calls finish.
        Sounds.TIC_TAC.stop();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // With no connection, back behaves normally; otherwise Yes only sends a reset and does not
        // finish the activity itself.
        if (!GameServer.getInstance().isConnected()) {
            super.onBackPressed();
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage("Reset Game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GameServer.getInstance().sendReset();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG, "onCreate: ");
        // Stays cancelled unless onFinish sets RESULT_OK, so a reset, an invite cancel or a
        // disconnect reports a cancel.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_play);
        frameWait = (FrameLayout) findViewById(R.id.frameWait);
        frameVersus = (FrameLayout) findViewById(R.id.frameVersus);
        frameBattlefield = (LinearLayout) findViewById(R.id.frameBattlefield);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        versusView = (VersusView) findViewById(R.id.versusView);
        battleFieldView = (BattleFieldView) findViewById(R.id.battleFieldView);
        frameVersus.setVisibility(View.INVISIBLE);
        // Both listeners are registered before any invite or ready request is sent below.
        GameServer.getInstance().subscribe(sc);
        GameServer.getInstance().setCallback2(new Callback());
        String inviteToken = getIntent().getStringExtra(INVITE_TOKEN);
        String acceptToken = getIntent().getStringExtra(ACCEPT_TOKEN);
        content = (LearnContent) getIntent().getSerializableExtra(CONTENT_ID);
        playlistId = getIntent().getIntExtra(PLAYLIST_ID, 0);
        tournament = getIntent().getBooleanExtra(TOURNAMENT, false);

        // Precedence: an invite token sends an invite; an accept token only waits and sends
        // nothing here; a nonzero playlist id requests a match on that playlist; otherwise a match
        // is requested with the tournament flag. The timeout is game_start_timeout in seconds,
        // default 5, so 5000 ms.
        if (inviteToken != null) {
            textViewStatus.setText(R.string.waiting_for_opponent);
            GameServer.getInstance().sendInvite(new User.Token(inviteToken));
        } else if (acceptToken != null) {
            textViewStatus.setText(R.string.waiting_for_opponent);
        } else if (playlistId != 0) {
            textViewStatus.setText(R.string.searching_for_apponent);
            GameServer.getInstance().sendReadyDelay(content, playlistId,
                    GameController.getInstance().getConfig().getInt("game_start_timeout", 5) * 1000, false);
        } else {
            textViewStatus.setText(R.string.searching_for_apponent);
            GameServer.getInstance().sendReadyDelay(content,
                    GameController.getInstance().getConfig().getInt("game_start_timeout", 5) * 1000, tournament);
        }

        // All three battlefield listeners forward the answer unchanged to the server.
        battleFieldView.setAnswerListener(new ICommand<Answer>() {
            @Override
            public void execute(Answer param) {
                GameServer.getInstance().sendAnswer(param);
            }
        });
        battleFieldView.setOnWrongListener(new ICommand<Answer>() {
            @Override
            public void execute(Answer param) {
                GameServer.getInstance().sendAnswer(param);
            }
        });
        battleFieldView.setOnTrueAnswer(new ICommand<Answer>() {
            @Override
            public void execute(Answer answer) {
                GameServer.getInstance().sendAnswer(answer);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Clears both registrations so later server events do not reach this destroyed activity.
        GameServer.getInstance().unSubscribe(sc);
        GameServer.getInstance().setCallback2(null);
        super.onDestroy();
    }

    /**
     * Only a disconnect has an effect: it closes the activity with the result still cancelled.
     */
    private class SystemCallback implements GameServer.SystemCallback {

        @Override
        public void onConnect() {

        }

        @Override
        public void onDisconnect() {
            finish();
        }

        @Override
        public void onConnectError() {

        }

        @Override
        public void onReconnect() {

        }

        @Override
        public void onReConnecting() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onReconnectAttempt(int attempt) {

        }

        @Override
        public void onReconnectError() {

        }
    }

    /**
     * View changes are posted with runOnUiThread, so these methods do not depend on the thread the
     * server calls them from.
     */
    private class Callback implements GameServer.Callback2 {

        private boolean isGame = false;

        @Override
        public void onInviteCancel(String inviteToken) {
            // An invite cancel ends the activity exactly like a reset.
            onReset();
        }

        @Override
        public void onReady(final Game game) {
            isGame = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frameVersus.setVisibility(View.VISIBLE);
                    // The game passes through normalizeUsers with the current user before any view
                    // sees it; onGame and onFinish do the same.
                    versusView.setGame(game.normalizeUsers(GameController.getInstance().getUser()));
                }
            });
        }

        @Override
        public void onReset() {
            Sounds.TIC_TAC.stop();
            finish();
        }

        @Override
        public void onGame(final Game game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frameWait.setVisibility(View.GONE);
                    frameBattlefield.setVisibility(View.VISIBLE);
                    // No playlist data is passed; the battlefield gets the game alone.
                    battleFieldView.setGame(game.normalizeUsers(GameController.getInstance().getUser()), null);
                    versusView.hide();
                    Sounds.START.play();
                    Sounds.TIC_TAC.loop();
                }
            });
        }

        @Override
        public void onAnswer(final Answer answer) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A server-reported answer updates progress with false as the first argument,
                    // then plays the answer sound.
                    battleFieldView.setProgress(false, answer);
                    Sounds.ANSWER.play();
                }
            });
        }

        @Override
        public void onTimer(final Game.Small game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only timer values of 3 or less update the view and play a tick.
                    if (game.timer <= 3) {
                        versusView.tickTimer(game);
                        Sounds.TIMER.play();
                    }
                }
            });
        }

        @Override
        public void onAnswerResult(Answer.Result result) {

        }

        @Override
        public void onFinish(final Game game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The normalized game becomes the stored result, and RESULT_OK tells the
                    // caller the match finished.
                    GameController.getInstance().setGameResult(game.normalizeUsers(GameController.getInstance().getUser()));
                    setResult(RESULT_OK);
                    Sounds.TIC_TAC.stop();
                    finish();
                }
            });
            isGame = false;
        }

        @Override
        public void onUserStatus(User.Status status) {

        }
    }
}
