/*
 * Runs one lesson screen. It reads the content, scenario, playlist id and brainstorm module from
 * the launch intent, hosts a LessonContentFragment, and hands the learner's answers to a
 * presenter. The fragment's answer callbacks put a mark on each slide and add it to a
 * LessonResult, while a truth indicator animates and then decides whether to advance. onCreate
 * attaches the presenter and requests the playlist; onGetDataSuccess then gives the fragment its
 * data, sets the progress maximum and starts the timer. Back press, the fragment's finish callback
 * and the TEST time limit all write the result and ask the presenter to end the lesson; success
 * opens the statistics screen.
 */
package ru.fenranor.lingo.lesson_main;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.NPProgressBar;
import ru.fenranor.lingo.common.view.TruthIndicatorView;
import ru.fenranor.lingo.common.view.base.BaseFragment;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_main.injection.DaggerLessonMainComponent;
import ru.fenranor.lingo.lesson_main.model.LessonResult;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog;
import ru.fenranor.lingo.lesson_report_thanks_dialog.LessonReportThanksDialog;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_timer.LessonTimerFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;

public class LessonMainActivity extends BaseActivity
        implements LessonMainPresenter.View, BaseFragment.Listener, LessonReportMistakeDialog.Listener {

    private final static String TAG = LessonMainActivity.class.toString();

    @Inject
    LessonMainPresenter presenter;
    @Inject
    FirebaseAnalytics fbAnalytics;
    @Inject
    AppsFlyerLib afAnalytics;

    private NPProgressBar viewProgress;
    private TruthIndicatorView viewTruthIndicator;
    /**
     * Launch arguments, read once in onCreate and then passed unchanged to the fragment, the
     * presenter and the mistake dialog.
     */
    private LearnContent content;
    private Scenarios scenarios;
    private long playlistId;
    private int brainstorm_module;

    /**
     * Collects the marked slides of this session; it is written out before every end-of-lesson
     * request.
     */
    private LessonResult lessonResult = new LessonResult();
    /**
     * Stays null until onGetDataSuccess, so ending the lesson before the playlist has loaded
     * passes null to endLesson.
     */
    private DBIO.PlaylistData playlistData;

    private LessonContentFragment contentFragment;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        // Builds the lesson-main component on top of the app-wide one and fills the presenter and
        // both analytics fields of this activity.
        DaggerLessonMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back ends the lesson through the presenter instead of just closing, so the partial
        // result (marks included) is still submitted.
        lessonResult.writeToDatabase(
                view -> presenter.endLesson(
                        content,
                        playlistData,
                        scenarios,
                        brainstorm_module,
                        playlistId,
                        lessonResult));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_main);

        // When the activity is recreated from saved state, sound is muted and the activity is
        // closed rather than restored.
        if (savedInstanceState != null) {
            Sounds.mute();
            finish();
        }
        // The presenter is attached before the argument checks, so it is attached even on the
        // paths that finish early; onDestroy detaches it.
        presenter.attach(this);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // ArgsBuilder unpacks the typed launch arguments from the extras bundle.
        ArgsBuilder argsBuilder = ArgsBuilder.from(extras);
        content = argsBuilder.getContent();
        scenarios = argsBuilder.getScenario();
        playlistId = argsBuilder.getPlaylist();
        brainstorm_module = argsBuilder.getBrainstorm();
        // The lesson cannot run without content, a scenario and a positive playlist id; BRAINSTORM
        // also needs a module number (counted from 1).
        if (content == null || scenarios == null || playlistId <= 0
                || (scenarios.equals(Scenarios.BRAINSTORM) && brainstorm_module < 1)) {
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);
        TextView viewCaption = findViewById(R.id.caption);
        viewCaption.setText(getString(R.string.back));
        viewCaption.setOnClickListener(view -> onBackPressed());
        // Only a fresh start adds the fragment, and it is committed at once so that setCallback
        // below has an instance; after recreation the instance is looked up by its tag.
        if (savedInstanceState == null) {
            contentFragment = LessonContentFragment.newInstance(false);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lesson_main_content_container, contentFragment, "LessonContentFragment")
                    .commitNowAllowingStateLoss();
        } else {
            contentFragment = (LessonContentFragment) getSupportFragmentManager().findFragmentByTag("LessonContentFragment");
        }
        contentFragment.setCallback(new LessonContentFragment.Callback() {

            @Override
            public void start() {

            }

            @Override
            public void finish() {
                // The same end path as back press: write the result, then ask the presenter to end
                // the lesson.
                lessonResult.writeToDatabase(
                        view -> presenter.endLesson(
                                content,
                                playlistData,
                                scenarios,
                                brainstorm_module,
                                playlistId,
                                lessonResult));
            }

            @Override
            public void next(int position) {
                // Progress counts slide positions; its maximum becomes the slide count once the
                // data arrives.
                viewProgress.setProgress(position);
            }

            @Override
            public void wrong(int selected_card) {
                // In BRAINSTORM a wrong answer jumps back to the nearest lower multiple of four,
                // e.g. card 6 gives 6 / 4 * 4 = 4.
                if (scenarios.equals(Scenarios.BRAINSTORM)) {
                    contentFragment.goTo(selected_card / 4 * 4);
                }


                DBIO.SlideData slideData = contentFragment.getSlide(selected_card);
                // Nothing is recorded for FLASHCARDS, or for a position that has no slide.
                if (slideData == null || scenarios.equals(Scenarios.FLASHCARDS)) return; // todo так можно делать?
                slideData.mark = Marks.NEED_TO_REPEAT;
                lessonResult.add(slideData);
                // FLASHCARDS has already returned above, so only CLOSED_FLASHCARDS reaches the
                // else branch; it moves on at once without the indicator.
                if (!scenarios.equals(Scenarios.FLASHCARDS) &&
                        !scenarios.equals(Scenarios.CLOSED_FLASHCARDS)) {
                    viewTruthIndicator.animate(false, 1400);
                } else contentFragment.onNext();
            }

            @Override
            public void truth(int selected_card) {
                DBIO.SlideData slideData = contentFragment.getSlide(selected_card);
                if (slideData == null || scenarios.equals(Scenarios.FLASHCARDS)) return; // todo так можно делать?
                // A slide already marked NEED_TO_REPEAT keeps that mark, so a later right answer
                // does not erase an earlier mistake on it.
                if (slideData.mark != Marks.NEED_TO_REPEAT) {
                    slideData.mark = Marks.I_KNOW;
                }
                lessonResult.add(slideData);
                if (!scenarios.equals(Scenarios.FLASHCARDS) &&
                        !scenarios.equals(Scenarios.CLOSED_FLASHCARDS)) {
                    viewTruthIndicator.animate(true, 1400);
                } else contentFragment.onNext();
            }
        });

        // Both analytics services record that the lesson screen was shown, with no extra
        // parameters.
        fbAnalytics.logEvent("and_lesson_screen", null);
        afAnalytics.logEvent(this, "and_lesson_screen", null);

        viewProgress = findViewById(R.id.viewProgress);
        // The range of 100 is used only until onGetDataSuccess replaces it with the slide count.
        viewProgress.setMax(100);
        viewProgress.setProgress(0);

        viewTruthIndicator = findViewById(R.id.viewTruthIndicator);
        viewTruthIndicator.setContentFragment(contentFragment);
        // After a wrong answer outside TEST the fragment stays on the current card; a correct
        // answer, or any answer in TEST, moves on.
        viewTruthIndicator.setAfter(isTruth -> {
            if (isTruth || scenarios.equals(Scenarios.TEST)) {
                contentFragment.onNext();
            }
        });
        // Opens the slide-order screen; onResume decides whether this button is visible.
        settingsBtn = findViewById(R.id.toolbar_lesson_sequence);
        settingsBtn.setOnClickListener(v ->
                startActivity(new Intent(this, LessonSlidesOrderActivity.class))
        );
        bar = findViewById(R.id.lesson_main_bar);
        // Requests the playlist; the outcome comes back through the View callbacks below, which
        // show and hide the loading bar.
        presenter.getData(content, playlistId);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending TEST time-out, so it cannot call onBackPressed after the activity is
        // gone.
        if (service != null) {
            service.shutdownNow();
        }
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onEndLessonFinish() {
        finish();
    }

    @Override
    public void onEndLessonRequested() {
        // Once an end has been requested, the TEST time-out is cancelled so that it cannot start a
        // second end request.
        if (service != null) {
            service.shutdownNow();
        }
    }

    @Override
    public void onEndLessonSuccess(Statistic data) {
        // CLEAR_TOP together with SINGLE_TOP reuses a statistics screen already on the back stack
        // and removes the activities above it.
        Intent intent = new Intent(this, LessonStatisticActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Bundle args = new Bundle();
        // The statistic travels as a Serializable under the "statistic" key.
        args.putSerializable("statistic", data);
        intent.putExtras(args);

        startActivity(intent);
        finish();
    }

    @Override
    public void onGetDataRequested() {
        bar.setVisibility(View.VISIBLE);
    }

    /**
     * Time-out scheduler, created only for TEST lessons in onGetDataSuccess and null otherwise.
     */
    private ScheduledExecutorService service;
    private View settingsBtn;
    /**
     * Loading indicator, visible while the playlist is being fetched.
     */
    private View bar;

    @Override
    public void onGetDataSuccess(DBIO.PlaylistData playlist, int expandTo) {
        bar.setVisibility(View.GONE);
        this.playlistData = playlist;
        // expandTo is passed straight through to the fragment along with the launch arguments.
        contentFragment.setData(content, scenarios, playlist, brainstorm_module, expandTo);

        viewProgress.setMax(contentFragment.getCount());
        // Scenarios are compared by getI here, so a scenario with the same number as TEST takes
        // the timed path.
        if (scenarios.getI() != Scenarios.TEST.getI()) {
            getSupportFragmentManager().beginTransaction().replace(R.id.blueClock2, LessonTimerFragment.Companion.newInstance()).commit();
        } else {
            // TEST allows 6250 ms per slide: 8 slides give 8 * 6250 = 50000 ms. The long literal
            // keeps the product from overflowing an int, and the same delay drives both the timer
            // display and the time-out.
            long delay = contentFragment.getCount() * 6250L;
            getSupportFragmentManager().beginTransaction().replace(R.id.blueClock2, LessonTimerFragment.Companion.newInstance(delay)).commit();
            // A single thread is enough for the one scheduled task.
            service = Executors.newScheduledThreadPool(1);
            // When the time runs out the lesson ends on the main thread as on back press.
            service.schedule(
                    () -> {
                        // Returning null makes the lambda a Callable; the actual ending runs on
                        // the UI thread.
                        runOnUiThread(this::onBackPressed);
                        return null;
                    },
                    delay,
                    TimeUnit.MILLISECONDS);
        }

    }

    @Override
    protected void onPause() {
        // Sound stays muted while the screen is in the background and is unmuted again in
        // onResume.
        Sounds.mute();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Sounds.un_mute();
        // The hardware volume keys control the music stream while this screen is showing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The listener is set again on every resume; playlistId and content.getI() tell the dialog
        // which lesson the report is about.
        findViewById(R.id.mistake_container)
                .setOnClickListener(v -> LessonReportMistakeDialog.newInstance(playlistId, content.getI())
                        .show(getSupportFragmentManager(), LessonReportMistakeDialog.TAG)
                );

        // Only the listed scenarios show the slide-order button; any other scenario, such as TEST
        // or BRAINSTORM, hides it.
        switch (scenarios) {
            case FLASHCARDS:
            case CLOSED_FLASHCARDS:
            case WRITING:
            case SELECT_CARD_4_OTHER_LANG:
            case LISTENING_WRITE_THE_WORD:
            case TRUE_FALSE:
            case LISTENING_CHOOSE:
            case SELECT_TRANSLATION_YOU_LANG:
                settingsBtn.setVisibility(View.VISIBLE);
                break;
            default:
                settingsBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnknownError(int err) {
        // Any error code only hides the loading bar; the lesson screen stays open.
        bar.setVisibility(View.GONE);
    }

    @Override
    public void showThanksDialog() {
        LessonReportThanksDialog.newInstance()
                .show(getSupportFragmentManager(), "LessonReportThanksDialog");
    }
}
