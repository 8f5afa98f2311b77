/*
 * Runs the quiz screen for up to two players. It inflates the layout, connects the scenario view,
 * the truth indicator and the lock overlay, and turns scenario callbacks into Answer records that
 * it hands to listeners. For each slide, next() creates a fresh Answer. wrong() counts failed
 * tries on it, and truth() marks it answered, notifies onTrueAnswer and adds progress weighted by
 * those failures. Until setGame stores a game, setProgress adds nothing. The shared after command
 * advances the scenario only after a right answer, whether the truth indicator or animate runs it.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.views.LessonScenarioView;
import ru.fenranor.lingo.app.views.TruthIndicatorView;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.yoyo.FadeOutIn;

public class BattleFieldView extends FrameLayout {

    private static final String TAG = BattleFieldView.class.toString();
    private GameProgressView gameProgressView1;
    private GameProgressView gameProgressView2;
    private ProfileView profileView1;
    private ProfileView profileView2;
    private TruthIndicatorView viewTruthIndicator;
    private LessonScenarioView viewScenario;
    private ICommand<Answer> answerListener;
    /**
     * Advances the scenario only when given true. The same instance goes to the truth indicator
     * and is also run by animate once its fade-in ends.
     */
    private ICommand<Boolean> after;
    private FrameLayout frameLock;
    private ImageView imageTrue;
    private ImageView imageFalse;
    /**
     * Receives false when the scenario starts and true when it finishes.
     */
    private ICommand<Boolean> onEndListener;
    private ICommand<Answer> onWrongListener;
    private ICommand<Answer> onTrueAnswer;
    private Game game;

    public BattleFieldView(@NonNull Context context) {
        this(context, null);
    }

    public BattleFieldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BattleFieldView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        Log.d(TAG, "buildUI");
        // The layout must be inflated into this view before the findViewById calls below, which
        // would otherwise return null.
        inflate(getContext(), R.layout.view_battle_field, this);

        gameProgressView1 = findViewById(R.id.gameProgressView1);
        gameProgressView2 = findViewById(R.id.gameProgressView2);
        profileView1 = findViewById(R.id.profileView1);
        profileView2 = findViewById(R.id.profileView2);

        viewTruthIndicator = findViewById(R.id.viewTruthIndicator);
        viewScenario = findViewById(R.id.viewScenario);
        viewScenario.initMap(true);

        after = new ICommand<Boolean>() {
            @Override
            public void execute(Boolean isRight) {
                if (isRight) {
                    viewScenario.next();
                }
            }
        };
        frameLock = findViewById(R.id.frameLock);
        imageTrue = findViewById(R.id.imageTrue);
        imageFalse = findViewById(R.id.imageFalse);

        // The indicator shares this view's scenario, after command and lock overlay, so both work
        // on the same scenario and the same frame.
        viewTruthIndicator.setLessonView(viewScenario);
        viewTruthIndicator.setAfter(after);
        viewTruthIndicator.setFrameLock(frameLock);

        viewScenario.setCallback(new LessonScenarioView.Callback() {
            // Holds the Answer for the current slide. next() replaces it, and truth() or wrong()
            // then fill it in.
            private Answer answer;

            @Override
            public void start() {
                if (onEndListener != null) {
                    onEndListener.execute(false);
                }
            }

            @Override
            public void finish() {
                if (onEndListener != null) {
                    onEndListener.execute(true);
                }
            }

            @Override
            public void next(int i) {

                // A new Answer per slide keeps wrong tries from carrying over to the next slide.
                // The game token falls back to an empty string when the user has none, and the
                // slide id is stored as text.
                answer = new Answer();

                answer.game_token = GameController.getInstance().getUser().game_token == null
                        ? "" : GameController.getInstance().getUser().game_token;
                answer.language_id = GameController.getInstance().getLanguageId();
                answer.slide_id = "" + viewScenario.current().slide;
            }

            @Override
            public void truth(int indexPos) {

                // The delay comes from config key slide_transfer_delay and is 1400 when the key is
                // absent.
                viewTruthIndicator.animate(true,
                        GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));


                if (answer != null)
                    answer.answer = 1;

                if (onTrueAnswer != null) onTrueAnswer.execute(answer);

                // Progress goes to the first bar, weighted by this slide's wrong tries: two misses
                // before the right answer add 1/3.
                setProgress(true, answer);
            }

            @Override
            public void wrong(int indexPos) {

                viewTruthIndicator.animate(false,
                        GameController.getInstance().getConfig().getInt("slide_transfer_delay", 1400));

                // Each miss increments the count on the current slide's Answer, so next() must
                // have run for this slide first.
                answer.wrongs++;

                if (onWrongListener != null) onWrongListener.execute(answer);
            }
        });
    }

    /**
     * The marker image fades in over half of animTime; when that ends, it runs after, hides the
     * lock and fades out over the other half. In parallel, the scenario plays FadeOutIn over the
     * whole animTime. With 1400, each half lasts 700.
     */
    public void animate(boolean isRight, final int animTime) {
        YoYo.with(Techniques.FadeIn)
                .duration(animTime / 2)
                .withListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        frameLock.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The lock overlay stays visible while the fade-in runs and is hidden
                        // again on end or cancel.
                        frameLock.setVisibility(VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (after != null) {
                            after.execute(isRight);
                        }

                        frameLock.setVisibility(GONE);

                        YoYo.with(Techniques.FadeOut).duration(animTime / 2).playOn(isRight ? imageTrue : imageFalse);
                    }
                })
                .playOn(isRight ? imageTrue : imageFalse);
        YoYo.with(new FadeOutIn())
                .duration(animTime)
                .playOn(viewScenario);
    }

    public void setAnswerListener(ICommand<Answer> answerListener) {
        this.answerListener = answerListener;
    }

    public void setGame(Game game, @Nullable DBIO.PlaylistData playlistData) {
        // One step per card mode, minus four when a playlist is given: 10 modes with a playlist
        // give 6 steps.
        steps = game.card_modes.length();
        if (playlistData != null) steps -= 4;

        gameProgressView1.setCount(steps);
        gameProgressView2.setCount(steps);

        // The game needs at least one user. The second profile and second progress bar are filled
        // and shown only when there are two or more users.
        profileView1.setUser(game.users.get(0));
        if (game.users.size() >= 2) {
            profileView2.setUser(game.users.get(1));
        }

        gameProgressView2.setVisibility((game.users.size() < 2 ? View.INVISIBLE : View.VISIBLE));
        profileView2.setVisibility((game.users.size() >= 2 ? View.VISIBLE : View.INVISIBLE));

        this.game = game;
        // Offline games pass Scenarios.MEMORIZE and online games pass null. Without a playlist,
        // one is built from the game, the language id and the UI language id.
        viewScenario.setData(game.getContent(),
                game.online ? null : Scenarios.MEMORIZE,
                playlistData == null ?
                        new DBIO.PlaylistData(game, GameController.getInstance().getLanguageId(), GameController.getInstance().getUiLanguageId()) : playlistData,
                0);
    }

    public void setOnEndListener(ICommand<Boolean> onEndListener) {
        this.onEndListener = onEndListener;
    }

    public void setOnTrueAnswer(ICommand<Answer> onTrueAnswer) {
        this.onTrueAnswer = onTrueAnswer;
    }

    public void setOnWrongListener(ICommand<Answer> onWrongListener) {
        this.onWrongListener = onWrongListener;
    }

    int steps = 0;
    int step = 0;

    /**
     * Progress is added only when the game has slides, words or phrases. A first-try answer adds
     * 1. Otherwise 1/(1+wrongs) is added: 1 wrong gives 0.5 and 3 wrongs give 0.25. answer
     * must not be null here.
     */
    public void setProgress(boolean isTotal, Answer answer) {
        // isTotal true picks the first bar and false the second; truth() in the scenario callback
        // passes true.
        if (game != null &&
                (game.slides != null || game.words != null || game.phrases != null)) {

            (isTotal ? gameProgressView1 : gameProgressView2).addAnswer(
                    answer.wrongs != 0 ? 1f / (1 + answer.wrongs) : 1);
        }
    }

}
