/*
 * Lists the lesson scenarios available for one playlist and content and starts the chosen one
 * through LessonActivity. onCreate reads the playlist id and content from the Intent extras via
 * ArgsBuilder and finishes at once if either is missing. It then wires the scenario selector and
 * two radio buttons that switch the selector between brainstorm and normal mode. The selector
 * stays hidden until loadData, run on every onResume, delivers the playlist's slides, whose count
 * and dictionary name then fill the selector and title. Choosing TEST first checks the saved grade
 * for this user, language, content, playlist and scenario, and may show a wait dialog instead of
 * starting.
 */
package ru.fenranor.lingo.app.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.app.dao.PlaylistSlides;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.views.LessonsTypeSelectView;
import ru.fenranor.lingo.game.dialog.RepeatTestDialog;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.game.helpers.ICommand2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Активити для отображения списка занятий
 *
 */

public class LessonsActivity extends ToolbarActivity {

    private static final String TAG = LessonsActivity.class.toString();

    /**
     * Zero is treated as missing in onCreate.
     */
    private long playlistId;
    private LearnContent content;

    private String order = "Slide.PRIORITY";

    //  Ui
    private Observable<List<PlaylistSlides>> playlistSlideObservable;

    private TextView tvTitle;

    private RadioButton radioButton1, radioButton2;
    private RadioGroup radioGroup;

    private LessonsTypeSelectView viewLessonsTypeSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);
        Bundle bundle = getIntent().getExtras();
        // Without extras there is nothing to show, so the activity closes; the return keeps the
        // rest of onCreate from running after finish.
        if (bundle == null)
        {
            Log.w(TAG, "Params is null");
            finish();
            return;
        }

        ArgsBuilder builder = ArgsBuilder.from(bundle);

        playlistId = builder.getPlaylist();
        content = builder.getContent();

        // Both values are needed later by the selector listener and loadData, which use them
        // without further checks.
        if (playlistId == 0 || content == null)
        {
            Log.w(TAG, "wrong params");
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.background_gray);

        this.tvTitle = (TextView)findViewById(R.id.tvTitle);

        radioButton1 = (RadioButton)findViewById(R.id.radioButton1);
        radioButton2 = (RadioButton)findViewById(R.id.radioButton2);

        viewLessonsTypeSelect = (LessonsTypeSelectView)findViewById(R.id.viewLessonsTypeSelect);
        viewLessonsTypeSelect.setListener(new ICommand2<Scenarios, Integer>()
        {
            @Override
            public void execute(Scenarios param, Integer brainstorm) {

                // Example with timestamps in seconds: a grade saved at 1000 with now at 50000
                // differs by 49000, within 86400, so RepeatTestDialog gets (1000 + 86400) * 1000 =
                // 87400000, the earliest time in milliseconds this check allows a retake; with now
                // at 90000 the difference is 89000 and the test starts.
                if(param.equals(Scenarios.TEST)){
                    // unique() returns null when no row matches, which lets a first attempt start
                    // directly.
                    Grades grades = DaoController.getInstance().getDaoSession().getGradesDao().queryBuilder()
                            .where(GradesDao.Properties._language.eq(Controller.getInstance().getUser().get_dictionary()),
                                    GradesDao.Properties._user.eq(Controller.getInstance().getUser().getId()),
                                    GradesDao.Properties.Content.eq(content.getI()),
                                    GradesDao.Properties._playlist.eq(playlistId),
                                    GradesDao.Properties.Scenario.eq(param.getI())).unique();
                    // a test can be repeated only once a day (86400 seconds)
                    if(grades != null && Helper.timestamp() - grades.getTimestamp() <= 86400)
                        NFHelper.showDialog(new RepeatTestDialog(LessonsActivity.this, (grades.getTimestamp() + 86400) * 1000L));
                    else
                        LessonActivity.start(LessonsActivity.this, content, param, playlistId, brainstorm);
                }
                else{
                    // Scenarios other than TEST start without any grade check.
                    LessonActivity.start(LessonsActivity.this, content, param, playlistId, brainstorm);
                }
            }
        });

        // The first button is checked before either listener is attached, so the matching
        // setBrainstorm(false) is called directly rather than through the listener.
        radioButton1.setChecked(true);
        viewLessonsTypeSelect.setBrainstorm(false);

        radioButton1.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acting only when isChecked is true ignores the event fired for the button being
                // unchecked.
                if(isChecked){
                    viewLessonsTypeSelect.setBrainstorm(false);
                }
            }
        });
        radioButton2.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    viewLessonsTypeSelect.setBrainstorm(true);
                }
            }
        });

        // Hidden until loadData supplies the card count, so no scenario can be chosen before the
        // selector has its data.
        viewLessonsTypeSelect.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the slide count and title, including after coming
        // back from a lesson.
        loadData();
    }

    private void loadData(){

        // Results are observed on the main thread because onNext updates views.
        DBIO.getInstance().slide.list(content, playlistId, settings.getDictionaryId(), settings.getUILanguageId())
                .cache()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DBIO.DBSubscriber<DBIO.PlaylistData>("getCardSlides")
                {
                    @Override
                    public void onNext(DBIO.PlaylistData playlistData)
                    {
                        // The card count given to the selector is the number of slides in the
                        // loaded playlist data.
                        int cardCount = playlistData.slides.size();
                        viewLessonsTypeSelect.setData(content, playlistId, cardCount);
                        viewLessonsTypeSelect.setVisibility(View.VISIBLE);
                        tvTitle.setText(playlistData.dict_name);
                    }
                });
    }

    /**
     * Logs the five values the TEST grade lookup filters on, one per line.
     */
    private void testGradesDao(Scenarios scenarios){

        Log.i(TAG, "testGradesDao: " + Controller.getInstance().getUser().get_dictionary());
        Log.i(TAG, "testGradesDao: " + Controller.getInstance().getUser().getId());
        Log.i(TAG, "testGradesDao: " + this.content.getI());
        Log.i(TAG, "testGradesDao: " + playlistId );
        Log.i(TAG, "testGradesDao: " + scenarios.getI());

    }

}
