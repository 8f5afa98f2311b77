/*
 * Shows the results screen for a finished lesson scenario and decides where the user can go next.
 * The launching activity passes a serialized Statistic through newInstance, and onCreate reads it
 * back into the statistic field, which every later click handler relies on. onCreate fills the
 * views, stores the grade and stats locally, and uploads pending stats and the grade to the
 * server. It then wires the next button by scenario: a test ends with a quit action, brainstorm
 * steps through modules, and other scenarios follow a per-content chain of scenario indices.
 * onResume reshapes the shared toolbar into its results form.
 */
package ru.fenranor.lingo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.models.ServerGrade;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.app.dao.LessonsStats;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.views.LessonStatisticView;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game.dialog.RepeatTestDialog;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.game.view.ProfileView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class StatisticActivity extends ToolbarActivity {

    /**
     * Intent extra keys read by GameProfileActivity: FROM_STAT carries true when quitting after a
     * test, and TO_PLAY carries the playlist id.
     */
    public static final String FROM_STAT = "1213";
    public static final String TO_PLAY = "1214";
    public static final String LEARN_CONTENT = "LEARN_CONTENT";

    private static final String TAG = StatisticActivity.class.toString();
    /**
     * getModulesCount uses this to split a lesson's slides into modules of this many slides.
     */
    private static final int CARDS_BY_MODULE = 4;
    private static final String STATISTIC = "statistic";
    /**
     * Set in onCreate only when the extras contain it; the button listeners and the save and
     * upload calls all read it.
     */
    private LessonActivity.Statistic statistic;

    private ProfileView viewProfile;
    private ProgressBar progressBar;
    private TextView tvPlay;
    private TextView tvTest;
    private LessonStatisticView viewStatistic;
    private TextView tvTime;
    private TextView tvMin;
    private TextView tvMax;
    private TextView tvNext;
    private TextView lessonsResult;
    private View yellowRect;
    private ImageView refresh;
    private ImageView close;
    private ImageView logo;
    private TextView caption;

    /**
     * Maps a scenario index to the scenario that follows it, with -1 marking the end of the chain.
     * For cards the chain is 0, 1, 5, 3, 2, 4, end. Words inserts 6 between 2 and 4, and all other
     * content also inserts 7 between 3 and 2. Keys are compared with Scenarios.getI(), and notLast
     * uses each value as an index into Scenarios.values().
     */
    private Map<Integer, Integer> getNext(LearnContent content) {
        Map<Integer, Integer> next = new HashMap<>();
        Map<Integer, Integer> nextForWords = new HashMap<>();
        Map<Integer, Integer> nextForOther = new HashMap<>();

        next.put(0, 1);
        next.put(1, 5);
        next.put(5, 3);
        next.put(3, 2);
        next.put(2, 4);
        next.put(4, -1);

        nextForWords.put(0, 1);
        nextForWords.put(1, 5);
        nextForWords.put(5, 3);
        nextForWords.put(3, 2);
        nextForWords.put(2, 6);
        nextForWords.put(6, 4);
        nextForWords.put(4, -1);

        nextForOther.put(0, 1);
        nextForOther.put(1, 5);
        nextForOther.put(5, 3);
        nextForOther.put(3, 7);
        nextForOther.put(7, 2);
        nextForOther.put(2, 6);
        nextForOther.put(6, 4);
        nextForOther.put(4, -1);

        // Content is matched by its getI() value rather than by reference; any content that is
        // neither CARDS nor WORDS gets the longest chain.
        if (content.getI() == LearnContent.CARDS.getI()) {
            return next;
        } else if (content.getI() == LearnContent.WORDS.getI()) {
            return nextForWords;
        } else {
            return nextForOther;
        }
    }

    /**
     * Rounds up so that a partial module still counts. For example, 10 slides give 10 / 4 = 2 with
     * remainder 2, so 3 modules; 8 slides give 2; 0 slides give 0.
     */
    private int getModulesCount(int slidesInLesson) {
        int modules = slidesInLesson / CARDS_BY_MODULE;
        if (slidesInLesson % CARDS_BY_MODULE > 0) {
            modules++;
        }
        return modules;
    }

    /**
     * Used after a TEST scenario. It hides the separate test button and turns the next button into
     * a quit that opens GameProfileActivity with FROM_STAT; this screen is not finished here.
     */
    private void afterTest() {
        tvTest.setVisibility(View.GONE);
        tvNext.setText(getString(R.string.stat_quit));
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StatisticActivity.this, GameProfileActivity.class);
                intent.putExtra(FROM_STAT, true);
                startActivity(intent);
            }
        });
    }

    private void last() {
        tvNext.setVisibility(View.GONE);
    }

    /**
     * At the end of a chain, the next button becomes the test launcher and the separate test
     * button is hidden, so only one control starts the test.
     */
    private void last2() {
        tvTest.setVisibility(View.GONE);
        tvNext.setText(getString(R.string.statistic_test));
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testButton();
            }
        });
    }

    /**
     * next is an index into Scenarios.values(). The next scenario starts from module 0 with the
     * same content and playlist, and this screen finishes so that Back does not return to it.
     */
    private void notLast(final int next) {
        tvNext.setVisibility(View.VISIBLE);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LessonActivity.start(StatisticActivity.this, statistic.content, Scenarios.values()[next], statistic.playlist, 0);
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);
        Log.e(TAG, "onCreate: ");
        viewStatistic = (LessonStatisticView) findViewById(R.id.viewStatistic);
        tvTime = (TextView) findViewById(R.id.tvTime);
        viewProfile = (ProfileView) findViewById(R.id.profileView);
        progressBar = (ProgressBar) findViewById(R.id.NPProgressBar);
        tvMin = (TextView) findViewById(R.id.tvMin);
        tvMax = (TextView) findViewById(R.id.tvMax);
        tvPlay = (TextView) findViewById(R.id.tvPlay);
        tvTest = (TextView) findViewById(R.id.tvTest);
        tvNext = (TextView) findViewById(R.id.tvNext);
        lessonsResult = (TextView) findViewById(R.id.textView16);
        yellowRect = (View) findViewById(R.id.yellowRect);
        refresh = (ImageView) findViewById(R.id.imageView);
        close = (ImageView) findViewById(R.id.imageViewClose);
        logo = (ImageView) findViewById(R.id.imgLogo);
        caption = (TextView) findViewById(R.id.caption);

        // When either the extras or the statistic is missing, only the views are bound. Nothing is
        // shown, saved or uploaded, and no button listeners are set.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Log.w(TAG, "args is null");
            return;
        }
        statistic = (LessonActivity.Statistic) extras.getSerializable(STATISTIC);
        if (statistic == null) {
            Log.w(TAG, "statistic is null");
            return;
        }

        viewStatistic.setData(statistic);
        // time is in seconds and is shown as mm:ss. For example, 125 gives 2 minutes and 5
        // seconds, shown as 02:05.
        tvTime.setText(String.format("%02d:%02d", statistic.time / 60, statistic.time % 60));
        viewProfile.setUser(GameController.getInstance().getUser());
        setProgress();
        saveData();
        UIHelper.setToolBarColor(this, R.color.game_win_text);

        tvTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                testButton();
            }
        });

        // Exactly one of three paths sets up the next button: TEST, BRAINSTORM, or the per-content
        // scenario chain.
        if (statistic.scenario.getI() == Scenarios.TEST.getI()) {
            afterTest();
        } else if (statistic.scenario.getI() == Scenarios.BRAINSTORM.getI()) {
            if (statistic.module < getModulesCount(statistic.slidesInLesson)) { // more modules of this lesson remain, go to the next one
                tvNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stays in the same scenario and opens the following module. For example,
                        // 10 slides make 3 modules, so module 2 opens module 3, and module 3 falls
                        // through to last2.
                        LessonActivity.start(StatisticActivity.this, statistic.content, statistic.scenario, statistic.playlist, statistic.module + 1);
                        finish();
                    }
                });
            } else {
                last2();
            }
        } else {
            // The looked-up index is checked in two ways. A value from 0 up to the content's
            // lesson count opens that scenario, -1 ends the chain, and any other value leaves the
            // next button as the layout defines it.
            Integer next = getNext(statistic.content).get(statistic.scenario.getI());
            if (next >= 0 && next <= statistic.content.getLessonsCount()) {
                notLast(next);
            } else if (next == -1) {
                last2();
            }
        }
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The profile screen opens for the same playlist, and this screen closes.
                playButton(statistic.playlist);
                finish();
            }
        });
        uploadGrade();

    }

    /**
     * Passes the playlist under TO_PLAY and the content's getI() value under LEARN_CONTENT.
     */
    private void playButton(long playlist) {
        Intent intent = new Intent(this, GameProfileActivity.class);
        intent.putExtra(TO_PLAY, playlist);
        intent.putExtra(LEARN_CONTENT, statistic.content.getI());
        startActivity(intent);
    }

    /**
     * Labels the current and the following level and shows progress on a 0 to 1000 scale. Nothing
     * changes when GameController has no user.
     */
    private void setProgress() {
        User user = GameController.getInstance().getUser();
        if (user != null) {
            tvMin.setText(String.format(getResources().getString(R.string.level_n), user.getLevel()));
            tvMax.setText(String.format(getResources().getString(R.string.level_n), user.getLevel() + 1));
            progressBar.setMax(1000);
            progressBar.setProgress(user.getProgress());
        }
    }

    /**
     * Starts four independent Rx chains whose subscribers only log. The grade save, the stat save
     * and the statistic update are not ordered against each other or against the upload query that
     * follows.
     */
    private void saveData() {
        DBIO.getInstance().saveGrade(statistic.content, statistic.scenario, statistic.module, Controller.getInstance().getUser(), statistic.playlist, statistic.grade).subscribe(new DBIO.LogS("saveGrade"));
        DBIO.getInstance().stat.save(statistic, Controller.getInstance().getUser()).subscribe(new DBIO.LogS("saveStat"));
        DBIO.getInstance().stat.updateUserStatistic(Controller.getInstance().getUser()).subscribe(new DBIO.LogS("updateUserStatistic"));
        DBIO.getInstance().stat.getForUpload().flatMap(new Func1<List<LessonsStats>, Observable<LessonsStats>>() {
            @Override
            public Observable<LessonsStats> call(List<LessonsStats> lessonsStatses) {
                // Flattens the pending list so that each stat is uploaded by its own request.
                return Observable.from(lessonsStatses);
            }
        }).subscribe(new DBIO.DBSubscriber<LessonsStats>("getStatsForUpload") {
            @Override
            public void onNext(final LessonsStats stat) {
                REST.getInstance().rate.uploadRate(stat.get_user(), stat.getBalls(), stat.getTimeStop(), stat.hash(), (int) stat.get_language()).subscribe(new REST.RESTSubscriber<RateStatus>("uploadRate") {
                    @Override
                    public void onNext(RateStatus rateStatus) {
                        // The stat is marked uploaded and persisted only when the server emits a
                        // RateStatus, so a failed upload leaves its flag unchanged.
                        stat.setUploaded(1);
                        DaoController.getInstance().getDaoSession().getLessonsStatsDao().save(stat);
                    }
                });
            }
        });
    }

    /**
     * Sends this result's grade to the server through the Saver's per-user queue.
     */
    private void uploadGrade() {
        // The percent (already 0..100) is rounded to a whole number. For example, 87.6 gives 88. The
        // grade is queued in the Saver before save_grades is called for the same user id.
        ServerGrade grade = new ServerGrade(Controller.getInstance().getUser().getId().intValue(), statistic.content.getI(), (int) statistic.playlist, statistic.scenario.ios(statistic.content), (int) Math.round(statistic.percent), statistic.module);
        ServerGrade.Saver.getInstance().addGrade(Controller.getInstance().getUser().getId().intValue(), grade);
        // The response is only logged, and an error is logged as a warning without being shown to
        // the user.
        REST.getInstance().certificate.save_grades(Controller.getInstance().getUser().getId().intValue())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                        Log.d(TAG, "complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Log.d(TAG, "onNext");
                    }
                });
    }

    /**
     * Looks up the stored TEST grade for this user, dictionary language, content and playlist.
     * With no grade, or one more than 86400 seconds old, the test starts. Otherwise a dialog shows
     * when it reopens, in milliseconds. For example, a stored timestamp of 1000 checked at 50000
     * gives a difference of 49000, so the dialog receives (1000 + 86400) * 1000 = 87400000.
     */
    private void testButton() {
        Grades grades = DaoController.getInstance().getDaoSession().getGradesDao().queryBuilder()
                .where(GradesDao.Properties._language.eq(Controller.getInstance().getUser().get_dictionary()),
                        GradesDao.Properties._user.eq(Controller.getInstance().getUser().getId()),
                        GradesDao.Properties.Content.eq(statistic.content.getI()),
                        GradesDao.Properties._playlist.eq(statistic.playlist),
                        GradesDao.Properties.Scenario.eq(Scenarios.TEST.getI()))
                .unique();
        if (grades == null || Helper.timestamp() - grades.getTimestamp() > 86400) {
            LessonActivity.start(StatisticActivity.this, statistic.content, Scenarios.TEST, statistic.playlist, 0);
            finish();
        } else {
            NFHelper.showDialog(new RepeatTestDialog(this, (grades.getTimestamp() + 86400) * 1000));
        }
    }

    /**
     * Loads the slide list for the content and playlist with the stored dictionary and UI language
     * ids, observes it on the main thread, and only logs how many slides it holds.
     */
    private void test(LearnContent content, long playlist) {
        SharedPreferencesSettings prefs = new SharedPreferencesSettings(LingoApp.getContext());
        long ui = prefs.getUILanguageId();
        long dictionary = prefs.getDictionaryId();
        DBIO.getInstance().slide.list(content, playlist, dictionary, ui)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DBIO.DBSubscriber<DBIO.PlaylistData>("getCardSlides") {

                    @Override
                    public void onNext(DBIO.PlaylistData playlistData) {
                        Log.i(TAG, "modN call: " + playlistData.slides.size());
                    }

                });
    }

    /**
     * Runs on every resume, so the toolbar layout and its listeners are applied again each time.
     * The result caption, the yellow bar, the refresh icon and the close icon are shown, while the
     * logo and the normal caption are hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        lessonsResult.setVisibility(View.VISIBLE);
        yellowRect.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.VISIBLE);
        close.setVisibility(View.VISIBLE);
        logo.setVisibility(View.INVISIBLE);
        caption.setVisibility(View.INVISIBLE);


        // imgMenu comes from ToolbarActivity. Here it becomes a close icon that simply finishes
        // the screen.
        imgMenu.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.close_icon_ye));
        imgMenu.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the same content, scenario and playlist from module 0, then finishes
                // this screen.
                LessonActivity.start(StatisticActivity.this, statistic.content, statistic.scenario, statistic.playlist, 0);
                finish();
            }
        });
    }

    /**
     * Starts the screen instead of returning an instance. The Statistic must be Serializable, and
     * onCreate reads it back under the STATISTIC key.
     */
    public static void newInstance(Activity activity, LessonActivity.Statistic statistic) {
        Intent i = new Intent(activity, StatisticActivity.class);
        Bundle b = new Bundle();
        b.putSerializable(STATISTIC, statistic);
        i.putExtras(b);
        activity.startActivity(i);
    }
}
