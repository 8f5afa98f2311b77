/*
 * Runs a single-player, offline memorize round that mimics the online match flow. onCreate builds
 * a local Game that holds only the current user, then drives an inner Callback by hand instead of
 * a server. The callback shows the versus screen, and a background countdown then calls onGame,
 * which loads the playlist from the local database, expands it into card/scenario pairs and hands
 * it to the battlefield view. Answers collect in the answers list. When the battlefield ends or
 * the player confirms a reset, scores are computed from that list, stored as the game result and
 * queued for upload before the activity finishes.
 */
package ru.fenranor.lingo.game.activity;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.activity.ToolbarActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.game_memorize.model.Pair;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Phrase;
import ru.fenranor.lingo.game.game.model.Slide;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.model.Word;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game.view.BattleFieldView;
import ru.fenranor.lingo.game.view.VersusView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class MemorizeActivity extends ToolbarActivity {

    /**
     * Intent extra keys: CONTENT_ID carries a serializable LearnContent, and PLAYLIST_ID carries
     * an int that defaults to 0.
     */
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String PLAYLIST_ID = "PLAYLIST_ID";
    private static final String TAG = MemorizeActivity.class.getSimpleName();

    private FrameLayout frameWait, frameVersus;
    private LinearLayout frameBattlefield;
    private TextView textViewStatus;
    private VersusView versusView;
    private BattleFieldView battleFieldView;
    /**
     * Falls back to CARDS when the intent carries no content; the value picks both the placeholder
     * list built in onCreate and the scenario set used in onGame.
     */
    private LearnContent content = LearnContent.CARDS;
    private int playlistId = 0;

    private Game game;
    /**
     * Invoked directly by this activity rather than registered with GameServer: onReady, then
     * onTimer from the countdown, then onGame, then onFinish or onReset.
     */
    private Callback fakeCallback = new Callback();

    @Override
    public void finish() {
        Sounds.TIC_TAC.stop();
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: Yes runs onReset, which records the user as looser, sends
        // scores and finishes, while No and cancel only close the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Reset Game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fakeCallback.onReset();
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
        // Starts as cancelled; only onReset and onFinish switch to RESULT_OK, so a caller sees a
        // cancel if the activity closes any other way.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_play);
        frameWait = (FrameLayout) findViewById(R.id.frameWait);
        frameVersus = (FrameLayout) findViewById(R.id.frameVersus);
        frameBattlefield = (LinearLayout) findViewById(R.id.frameBattlefield);
        textViewStatus = (TextView) findViewById(R.id.textViewStatus);
        versusView = (VersusView) findViewById(R.id.versusView);
        battleFieldView = (BattleFieldView) findViewById(R.id.battleFieldView);
        frameVersus.setVisibility(View.INVISIBLE);
        content = (LearnContent) getIntent().getSerializableExtra(CONTENT_ID);
        if (content == null) {
            content = LearnContent.CARDS;
        }
        playlistId = getIntent().getIntExtra(PLAYLIST_ID, 0);

        textViewStatus.setText(R.string.searching_for_apponent);

        // Answers reported through this listener are the only input to the score methods below,
        // each carrying its own wrongs count.
        battleFieldView.setOnTrueAnswer(new ICommand<Answer>() {
            @Override
            public void execute(Answer answer) {
                answers.add(answer);
            }
        });

        // Only a true flag finishes the game; false is ignored.
        battleFieldView.setOnEndListener(new ICommand<Boolean>() {
            @Override
            public void execute(Boolean param) {
                if (param) fakeCallback.onFinish(game);
            }
        });

        // The game has the current user as its sole member and is marked offline; only the list
        // matching the content type is created, holding a single empty item.
        game = new Game();
        game.users.add(GameController.getInstance().getUser());
        game.online = false;
        switch (content) {
            case CARDS:
                game.slides = new ArrayList<>();
                game.slides.add(new Slide());
                break;
            case WORDS:
                game.words = new ArrayList<>();
                game.words.add(new Word());
                break;
            case PHRASES:
                game.phrases = new ArrayList<>();
                game.phrases.add(new Phrase());
                break;
        }

        // onReady must run before startGame because it reveals the versus view that the countdown
        // ticks update.
        fakeCallback.onReady(game);

        startGame();
    }

    /**
     * Counts down on an AsyncTask thread: i goes from 4 to 0, firing onTimer with timer 4, 3, 2, 1
     * one second apart. onGame follows after about four seconds, but only if the loop ran out; an
     * interrupt leaves i above 0 and skips it.
     */
    private void startGame() {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {

            int i = 4;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    while (i > 0) {
                        i--;
                        Game.Small small = new Game.Small();
                        small.timer = i + 1;
                        fakeCallback.onTimer(small);
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (i == 0) {
                    fakeCallback.onGame(game);
                }
                return null;
            }
        };
        task.execute();
    }

    /**
     * Grows during play and is read once the game ends by calcAndSendAllScores, calcUsersPercents
     * and wrongs.
     */
    private List<Answer> answers = new ArrayList<>();

    /**
     * Fills the result fields, stores the game through GameController, then, if a game user
     * exists, saves a score request locally and uploads every request restoreAll returns. A
     * request is removed only when its upload emits it back, so one whose call fails stays saved;
     * an error is logged and ends the rest of this stream.
     */
    private void calcAndSendAllScores() {
        game.finish_at = Helper.timestamp();
        // Example: answers with wrongs 0, 2 and 0 give a match score of 20, which is also added to
        // total_score.
        game.users.get(0).match_score = calcUsersScore();
        game.users.get(0).total_score += game.users.get(0).match_score;
        // w and l receive the same percentage.
        game.w = calcUsersPercents();
        game.l = game.w;

        GameController.getInstance().setGameResult(game);

        User gameUser = GameController.getInstance().getUser();
        if (gameUser != null) {
            new MemorizeScore.Request(Controller.getInstance().getUser().getId(),
                    Controller.getInstance().getSettings().getDictionaryId(),
                    gameUser.game_token,
                    new MemorizeScore(
                            gameUser.user_id,
                            wrongs(),
                            calcUsersScore(),
                            Helper.timestamp(),
                            content.getI()
                    )).save();


            // Read after save, so the request just saved is among those uploaded.
            Observable.from(MemorizeScore.Request.restoreAll())
                    .flatMap(new Func1<MemorizeScore.Request, Observable<MemorizeScore.Request>>() {
                        @Override
                        public Observable<MemorizeScore.Request> call(MemorizeScore.Request request) {
                            return GAME_REST.getInstance().save_memoriser(request);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<MemorizeScore.Request>() {
                        @Override
                        public void onCompleted() {
                            Log.d(TAG, "All done");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.w(TAG, e);
                        }

                        @Override
                        public void onNext(MemorizeScore.Request response) {
                            Log.d(TAG, "onNext");
                            // A null response has no request to remove, so it is only logged.
                            if (response != null) {
                                response.remove();
                            } else {
                                Log.w(TAG, "request is null");
                            }
                        }
                    });
        }
    }

    /**
     * Example: 12 answers with 2 wrongs in total give pairsCount 8 and round(8 / 10 * 100) = 80.
     */
    private int calcUsersPercents() {
        float pairsCount = answers.size() - 4;
        float wrongs = wrongs();
        return Math.round((pairsCount / (pairsCount + wrongs)) * 100f);
    }

    /**
     * Sums wrongs over every collected answer; 0 when none were collected.
     */
    private int wrongs() {
        int i = 0;
        for (Answer answer : answers) {
            i += answer.wrongs;
        }
        return i;
    }

    /**
     * Awards 10 points per answer with no wrongs; an answer with any wrongs adds nothing.
     */
    private int calcUsersScore() {
        int i = 0;
        for (Answer answer : answers) {
            if (answer.wrongs == 0) {
                i += 10;
            }
        }
        return i;
    }

    /**
     * The empty overrides are events this activity never raises; isGame is set in onReady and
     * cleared in onFinish.
     */
    private class Callback implements GameServer.Callback2 {

        private boolean isGame = false;

        @Override
        public void onInviteCancel(String inviteToken) {

        }

        @Override
        public void onReady(final Game game) {
            isGame = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    frameVersus.setVisibility(View.VISIBLE);
                    versusView.setGame(game);
                }
            });
        }

        @Override
        public void onReset() {
            // A reset ends as a lost game: RESULT_OK, the user's own token as looser, and scores
            // computed and sent before finish.
            setResult(RESULT_OK);
            game.looser = game.users.get(0).game_token;
            calcAndSendAllScores();

            finish();
        }

        @Override
        public void onGame(final Game game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A reset during the countdown has finished the activity: start no game.
                    if (isFinishing()) {
                        return;
                    }
                    // Loads the current user's list for this content, dictionary and UI language;
                    // the subscriber runs on the main thread, so it can change views directly.
                    DBIO.getInstance().slide.memList(Controller.getInstance().getUser(), content,
                            Controller.getInstance().getSettings().getDictionaryId(),
                            Controller.getInstance().getSettings().getUILanguageId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DBIO.DBSubscriber<DBIO.PlaylistData>("memList") {
                                @Override
                                public void onNext(DBIO.PlaylistData playlistData) {
                                    frameWait.setVisibility(View.GONE);
                                    frameBattlefield.setVisibility(View.VISIBLE);

                                    // Cards use the first five scenarios only; other content also
                                    // gets LISTENING_CHOOSE and SELECT_TRANSLATION_YOU_LANG.
                                    Scenarios[] scenarios = new Scenarios[]{Scenarios.FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.WRITING,
                                            Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.LISTENING_WRITE_THE_WORD, Scenarios.LISTENING_CHOOSE,
                                            Scenarios.SELECT_TRANSLATION_YOU_LANG};
                                    Scenarios[] cardScenarios = new Scenarios[]{Scenarios.FLASHCARDS, Scenarios.TRUE_FALSE, Scenarios.WRITING,
                                            Scenarios.SELECT_CARD_4_OTHER_LANG, Scenarios.LISTENING_WRITE_THE_WORD};
                                    createMemorizerPairsWithSlides(game, playlistData, content.equals(LearnContent.CARDS) ? cardScenarios : scenarios);
                                    game.start_at = Helper.timestamp();
                                    battleFieldView.setGame(game, playlistData);
                                    versusView.hide();
                                    Sounds.START.play();
                                    Sounds.TIC_TAC.loop();
                                }
                            });
                }
            });
        }

        /**
         * @param game - game
         * @param playlistData input data
         * @param scenarios possible scenarios
         */
        private void createMemorizerPairsWithSlides(Game game, DBIO.PlaylistData playlistData, Scenarios[] scenarios) {
            // Each generated pair gives a 1-based card index and an index into scenarios; the card
            // is copied, given that scenario and HTML-decoded, and each scenario code is appended
            // in order to card_modes. Example: pairs (card 2, mode 0) and (card 1, mode 3) copy
            // slides[1] and slides[0] with scenarios[0] and scenarios[3]. The built list replaces
            // playlistData.slides.
            String cardModes = "";
            List<DBIO.SlideData> slides = new ArrayList<>();
            List<Pair> pairs = Pair.generate(playlistData.slides.size(), scenarios.length);
            for (Pair pair : pairs) {
                DBIO.SlideData slideData = new DBIO.SlideData(playlistData.slides.get(pair.card - 1));
                slideData.setScenario(scenarios[pair.mode]);
                cardModes += scenarios[pair.mode].getI();
                slideData.dict_name = Helper.htmlDecode(slideData.dict_name);
                slideData.ui_name = Helper.htmlDecode(slideData.ui_name);
                slides.add(slideData);
            }
            game.card_modes = cardModes;
            playlistData.slides = slides;
        }

        @Override
        public void onAnswer(Answer answer) {

        }

        @Override
        public void onTimer(final Game.Small game) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only timer values of 3 or less update the view and play a tick, so the first
                    // countdown value, 4, passes silently.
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

                    game.finish_at = Helper.timestamp();
                    GameController.getInstance().setGameResult(game);

                    // The looser is the user's own token, with a fixed suffix appended only when
                    // there were no wrongs.
                    game.looser = game.users.get(0).game_token + (wrongs() == 0 ? "adsffdas" : "");

                    // From here, the steps match onReset: RESULT_OK, score upload, then finish.
                    setResult(RESULT_OK);
                    calcAndSendAllScores();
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
