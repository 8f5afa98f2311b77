/*
 * Shows the results screen for a finished lesson or test, read from a serialized Statistic extra
 * in the launching intent. On creation it logs a grade event to both analytics SDKs, adds the
 * profile and content fragments once, binds the views, and runs uiLogic. uiLogic picks the title
 * and what the Next and Test buttons do from the scenario, then asks the presenter to save the
 * statistic. The presenter's View callbacks show or hide the touch-blocking bar. On a successful
 * save they queue a background work request carrying the score.
 */
package ru.fenranor.lingo.lesson_statistics;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.work.BackoffPolicy;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.lesson_statistics.injection.DaggerLessonStatisticsComponent;
import ru.fenranor.lingo.lesson_statistics.injection.LessonStatisticsModule;
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticJobWorker;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;

public class LessonStatisticActivity extends BaseActivity implements LessonStatisticsPresenter.View, BaseFragment.Listener, CheckLanguageDialog.Listener {
    public static final String FROM_STAT = "1213";
    public static final String TO_PLAY = "1214";

    private static final String STATISTIC = "statistic";
    private static final String TAG = LessonStatisticActivity.class.toString();

    /**
     * Slides per module for getModulesCount, so a lesson of 10 slides splits into 4, 4 and 2,
     * which gives 3 modules.
     */
    private static final int CARDS_BY_MODULE = 4;
    public static final String LEARN_CONTENT = "LEARN_CONTENT";

    @Inject
    LessonStatisticsPresenter presenter;
    @Inject
    @Named("start_online_game")
    StartGameBehavior startOnlineGameBehavior;

    @Inject
    FirebaseAnalytics fbAnalytics;

    @Inject
    AppsFlyerLib afAnalytics;
    /**
     * Replaced from the extras in both onCreate and onNewIntent, and read later by click
     * listeners, so a click always uses the latest intent's statistic.
     */
    private Statistic statistic;

    private TextView toolbarTitle;
    private TextView tvTime;


    private TextView tvPlay;
    private TextView tvTest;
    private TextView tvNext;
    private View bar;
    private View repeatBtn;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds a component from the app graph plus a module bound to this activity, then fills
        // the @Inject fields. It must run before onCreate touches presenter or analytics.
        DaggerLessonStatisticsComponent.builder()
                .appComponent(appComponent)
                .lessonStatisticsModule(new LessonStatisticsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_statistic);
        // The presenter is attached before the extras are checked. Without extras the method
        // returns here, before the fragments are added and the views are bound.
        presenter.attach(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        statistic = (Statistic) bundle.getSerializable(STATISTIC);

        if (statistic != null) {
            // Maps the grade to one of five event names sent to both SDKs. B_PLUS shares B's event
            // and A_PLUS shares A's event. A grade not listed sends nothing.
            switch (GradesEnum.fromInt(statistic.grade)) {
                case F:
                    fbAnalytics.logEvent("and_grade_1", null);
                    afAnalytics.logEvent(this, "and_grade_1", null);
                    break;
                case D:
                    fbAnalytics.logEvent("and_grade_2", null);
                    afAnalytics.logEvent(this, "and_grade_2", null);
                    break;
                case C:
                    fbAnalytics.logEvent("and_grade_3", null);
                    afAnalytics.logEvent(this, "and_grade_3", null);
                    break;
                case B_PLUS:
                case B:
                    fbAnalytics.logEvent("and_grade_4", null);
                    afAnalytics.logEvent(this, "and_grade_4", null);
                    break;
                case A_PLUS:
                case A:
                    fbAnalytics.logEvent("and_grade_5", null);
                    afAnalytics.logEvent(this, "and_grade_5", null);
                    break;
            }
        }

        // Fragments are added only on first creation, since the fragment manager restores them
        // after recreation and adding them again would stack duplicates in the containers.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_profile_common_container, UserProfileCommonFragment.Companion.newInstance(1, true, false))
                    .add(R.id.lesson_statistics_content_container, LessonStatisticContentFragment.newInstance(statistic))
                    .commit();
        }
        UIHelper.setToolBarColor(this, R.color.game_win_text);
        toolbarTitle = findViewById(R.id.toolbar_title);
        tvTime = findViewById(R.id.lesson_statistic_time_value);
        tvPlay = findViewById(R.id.tvPlay);
        tvTest = findViewById(R.id.tvTest);
        tvNext = findViewById(R.id.tvNext);
        repeatBtn = findViewById(R.id.lesson_statistic_repeat_btn);
        // Repeat restarts the same content, scenario, playlist and module, then closes this screen
        // so it doesn't stay on the back stack.
        repeatBtn.setOnClickListener((v) -> {
            UtilsKt.startLessonMainActivity(this, statistic.content, statistic.scenario, statistic.playlist, statistic.module);
            finish();
        });
        findViewById(R.id.lesson_statistic_close_btn).setOnClickListener((v) -> finish());

        bar = findViewById(R.id.lesson_statistics_bar);
        // Returning true consumes every touch on the bar, so while it is visible during a save the
        // controls under it get no taps.
        bar.setOnTouchListener((view, motionEvent) -> true);
        uiLogic();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. A new intent without extras
        // keeps the previous statistic and skips uiLogic.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        statistic = (Statistic) bundle.getSerializable(STATISTIC);
        uiLogic();
    }

    @Override
    protected void onDestroy() {
        presenter.detach(this);
        super.onDestroy();
    }

    private void showToolbar(boolean isLessonResult) {
        if (isLessonResult) {
            toolbarTitle.setText(R.string.toolbar_lessons_result);
        } else {
            toolbarTitle.setText(R.string.test_results);
        }
    }

    /**
     * Rounds slidesCount / CARDS_BY_MODULE up. For example 10 slides gives 10/4 = 2 with remainder
     * 2, so the count is 3, while 8 slides gives exactly 2. Zero slides gives 0.
     */
    private int getModulesCount(int slidesCount) {
        Log.d(TAG, "getModulesCount");
        int modulesCount = slidesCount / CARDS_BY_MODULE;
        if (slidesCount % CARDS_BY_MODULE > 0) {
            modulesCount++;
        }
        return modulesCount;
    }

    private void uiLogic() {
        // With no statistic only the lesson title is set. No listeners are bound and nothing is
        // saved.
        if (statistic == null) {
            showToolbar(true);
            return;
        }

        // The repeat button is hidden for tests. The title set here is overwritten by showToolbar
        // in every branch below except an unmatched negative next scenario.
        if (statistic.scenario == Scenarios.TEST) {
            repeatBtn.setVisibility(View.GONE);
            toolbarTitle.setText(R.string.test_results);
        } else {
            repeatBtn.setVisibility(View.VISIBLE);
            toolbarTitle.setText(R.string.toolbar_lessons_result);
        }

        // Formats time as minutes and seconds, so 125 becomes "02:05". Minutes are not capped, so
        // 6000 becomes "100:00".
        tvTime.setText(String.format("%02d:%02d", statistic.time / 60, statistic.time % 60));
        tvTest.setOnClickListener((v) -> {
            presenter.tryShowTestLesson(statistic.content, statistic.playlist);
        });
        // Scenarios are compared by getI here, whereas the check above compares them by reference.
        if (statistic.scenario.getI() == Scenarios.TEST.getI()) {
            showToolbar(false);
            tvTest.setVisibility(View.GONE);
            tvNext.setText(getString(R.string.stat_quit));
            tvNext.setOnClickListener((v) -> finish());
        } else if (statistic.scenario.getI() == Scenarios.BRAINSTORM.getI()) {
            // While the current module number is below the module count, Next opens the following
            // module. With 10 slides there are 3 modules, so module 2 leads to module 3 and module
            // 3 falls to the else branch. In that branch Next starts the test and the separate
            // Test button is hidden.
            if (statistic.module < getModulesCount(statistic.slidesInLesson)) {
                showToolbar(true);
                tvNext.setOnClickListener((v) -> {
                    startLessonActivity(statistic.scenario, statistic.module + 1);
                });
            } else {
                showToolbar(true);
                tvTest.setVisibility(View.GONE);
                tvNext.setText(getString(R.string.statistic_test));
                tvNext.setOnClickListener((v) -> {
                    presenter.tryShowTestLesson(statistic.content, statistic.playlist);
                });
            }
        } else {
            // Learn scenarios follow a per-content chain from Hardcode. A missing entry means the
            // chain has ended and Next becomes quit. A negative id equal to TEST offers the test.
            // Any other negative id leaves the title and Next as they were.
            Map<Scenarios, Scenarios> map = Hardcode.getNextLearnScenario(statistic.content);
            Scenarios currentScenario = statistic.scenario;
            Scenarios nextScenario = map.get(currentScenario);
            if(nextScenario == null){
                showToolbar(true);
                tvTest.setVisibility(View.GONE);
                tvNext.setText(getString(R.string.stat_quit));
                tvNext.setOnClickListener((v) -> {
                    finish();
                });
            }else if (nextScenario.getI() < 0) {
                if (nextScenario.equals(Scenarios.TEST)) {
                    showToolbar(true);
                    tvTest.setVisibility(View.GONE);
                    tvNext.setText(getString(R.string.statistic_test));
                    tvNext.setOnClickListener((v) -> {
                        presenter.tryShowTestLesson(statistic.content, statistic.playlist);
                    });
                }
            } else {
                showToolbar(true);
                tvNext.setVisibility(View.VISIBLE);
                tvNext.setOnClickListener((v) -> {
                    // A next learn scenario always starts from module 0.
                    startLessonActivity(nextScenario, 0);
                });

            }
        }



        tvPlay.setOnClickListener((v) -> {
            // Content that fails the premium check opens the subscriptions screen instead of
            // starting an online game. The playlist id is narrowed to int for the game call.
            if (MoneyEngine.getInstance().gamePremiumCheck(statistic.content)) {
                startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
            } else {
                startOnlineGameBehavior.startGame(this, false, null, statistic.content, (int) statistic.playlist, false, false);
            }
        });

        // Runs on every uiLogic pass, so a new intent with a statistic triggers another save.
        presenter.saveData(statistic);
    }


    @Override
    public void showDelayDialog(int timeBeforeNextTest) {
        // The value is treated as seconds: 86400 (one day) is added, then the sum is converted to
        // milliseconds. For example -3600 becomes 82800 s, which is 82,800,000 ms.
        LessonRepeatTestDialog.newInstance((timeBeforeNextTest + 86400) * 1000L).show(getSupportFragmentManager(), LessonRepeatTestDialog.TAG);
    }

    @Override
    public void startLessonActivity(Scenarios scenario, int module) {
        // Content and playlist come from the current statistic, and the screen finishes after
        // launching.
        UtilsKt.startLessonMainActivity(this, statistic.content, scenario, statistic.playlist, module);
        finish();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void onUnknownError(int errorId) {
        // Only error id 1 hides the blocking bar. Other ids leave it as it is, and the same rule
        // holds in both handlers below.
        if (errorId == 1) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkIOError(int errorId) {
        if (errorId == 1) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkServerError(int errorId, String error) {
        if (errorId == 1) {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveDataRequested() {
        // Showing the bar blocks taps until a success or error callback hides it.
        bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveDataSuccess() {
        bar.setVisibility(View.GONE);
        // Score, content id and playlist id become the worker's input under fixed keys. Renaming a
        // key here means the worker must read the new name.
        Data data = new Data.Builder()
                .putInt("SCORE_SAVE_KEY", statistic.score)
                .putInt("LEARN_CONTENT_SAVE_KEY", statistic.content.getI())
                .putLong("PLAYLIST_ID_SAVE_KEY", statistic.playlist)
                .build();
        // A retried run waits 30 seconds first and the delay grows exponentially after that.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LessonStatisticJobWorker.class)
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS);
        OneTimeWorkRequest request = builder.build();

        // APPEND_OR_REPLACE means that while a job with this name is still pending or running, the
        // new request runs after it, so each score is sent.
        WorkManager
                .getInstance(this)
                .enqueueUniqueWork("LessonStatisticJobWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }
}
