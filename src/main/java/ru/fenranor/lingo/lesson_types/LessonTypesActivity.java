/*
 * Shows the lesson modes for one playlist and starts the one the user picks. onCreate reads the
 * playlist id and content kind from the intent extras and finishes at once if either is missing.
 * Otherwise it wires every mode button to onClick and asks the presenter for the current
 * dictionary. onResume requests playlist info each time the screen returns; the onGetCurDict and
 * onGetLessonTypesDataSuccess callbacks then hide listening modes, set grades and rebuild the
 * brainstorm module list. Two radio buttons switch between the regular and brainstorm containers.
 */
package ru.fenranor.lingo.lesson_types;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Locale;

import javax.inject.Inject;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.UtilsKt;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.lesson_types.injection.DaggerLessonTypesComponent;
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO;
import ru.fenranor.lingo.lesson_types.view.LessonButtonView;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Hardcode;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

public class LessonTypesActivity extends BaseActivity implements LessonTypesPresenter.View, View.OnClickListener, CheckLanguageDialog.Listener {
    private static final String TAG = LessonTypesActivity.class.toString();
    @Inject
    LessonTypesPresenter presenter;

    /**
     * Read from extras in onCreate; 0 counts as missing and finishes the activity.
     */
    private long playlistId;
    /**
     * Content kind from extras. CARDS hides two mode buttons, and the value is passed to every
     * presenter request and lesson start.
     */
    private LearnContent content;

    private TextView tvTitle;

    /**
     * Kept as fields because the data callbacks later change their grades and visibility.
     */
    private LessonButtonView viewTrueFalse;
    private LessonButtonView viewSelectTranslation1;
    private LessonButtonView viewSelectTranslation2;
    private LessonButtonView viewWriting;
    private LessonButtonView viewListening1;
    private LessonButtonView viewListening2;

    private LessonButtonView viewTest;
    private LessonButtonView viewTest2;

    /**
     * Holds one LessonButtonView per brainstorm module; it is emptied and refilled on every
     * successful playlist-info load.
     */
    private LinearLayout brainstormModulesContainer;

    /**
     * Only one of these two is visible at a time: the regular one by default, or whichever the
     * radio buttons select.
     */
    private LinearLayout regularContainer;
    private LinearLayout brainstormContainer;

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void inject(AppComponent component) {
        // Sets presenter (and the base activity's settings), so it must run before onCreate calls
        // presenter.attach.
        DaggerLessonTypesComponent
                .builder()
                .appComponent(component)
                .build()
                .inject(this);
    }

    @Override
    public void onClick(View v) {
        // Ordinary modes start directly at module 0. Both test buttons defer to the presenter with
        // the same content and playlist. Unknown ids are ignored.
        switch (v.getId()) {
            case R.id.viewFlashcards: startLessonActivity(Scenarios.FLASHCARDS, 0); break;
            case R.id.viewClosedFlashcards: startLessonActivity(Scenarios.CLOSED_FLASHCARDS, 0); break;

            case R.id.viewTrueFalse: startLessonActivity(Scenarios.TRUE_FALSE, 0); break;
            case R.id.viewSelectTranslation1: startLessonActivity(Scenarios.SELECT_CARD_4_OTHER_LANG, 0); break;
            case R.id.viewSelectTranslation2: startLessonActivity(Scenarios.SELECT_TRANSLATION_YOU_LANG, 0); break;
            case R.id.viewWriting: startLessonActivity(Scenarios.WRITING, 0); break;
            case R.id.viewListening1: startLessonActivity(Scenarios.LISTENING_CHOOSE, 0); break;
            case R.id.viewListening2: startLessonActivity(Scenarios.LISTENING_WRITE_THE_WORD, 0); break;

            case R.id.viewTest: {
                presenter.tryShowTestLesson(content, playlistId);
                break;
            }

            case R.id.viewTest2:
                presenter.tryShowTestLesson(content, playlistId);
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_types);
        // Attached before the extras check, so an early finish still reaches onDestroy, which
        // detaches it.
        presenter.attach(this);
        final Bundle extras = getIntent().getExtras();
        // Without extras there is nothing to load; returning here also stops the null dereference
        // below.
        if (extras == null) {
            finish();
            return;
        }
        final ArgsBuilder args = ArgsBuilder.from(extras);
        playlistId = args.getPlaylist();
        content = args.getContent();

        // A zero id or null content finishes before any view is wired. Android then skips
        // onResume, so getPlaylistInfo never sees these values.
        if (playlistId == 0 || content == null) {
            finish();
            return;
        }

        UIHelper.setToolBarColor(this, R.color.app_blue);

        findViewById(R.id.toolbar_back_btn).setOnClickListener(view -> {
            finish();
        });

        tvTitle = findViewById(R.id.tvTitle);

        RadioButton radioButton1 = findViewById(R.id.radioButton1);
        RadioButton radioButton2 = findViewById(R.id.radioButton2);

        // Checked before its listener is set, so no listener fires for this initial state;
        // container visibility is set explicitly below instead.
        radioButton1.setChecked(true);
        // Reacts only to becoming checked. The listeners use the container fields assigned a few
        // lines later, which works because they only run on a later user tap.
        radioButton1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                brainstormContainer.setVisibility(View.GONE);
                regularContainer.setVisibility(View.VISIBLE);
            }
        });
        radioButton2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                brainstormContainer.setVisibility(View.VISIBLE);
                regularContainer.setVisibility(View.GONE);
            }
        });

        regularContainer = findViewById(R.id.layoutLearn);
        brainstormContainer = findViewById(R.id.layoutBrainstorm);
        brainstormModulesContainer = findViewById(R.id.listBrainstorm);
        regularContainer.setVisibility(View.VISIBLE);
        brainstormContainer.setVisibility(View.GONE);

        LessonButtonView viewFlashcards = findViewById(R.id.viewFlashcards);
        LessonButtonView viewClosedFlashcards = findViewById(R.id.viewClosedFlashcards);

        viewTrueFalse = findViewById(R.id.viewTrueFalse);
        viewSelectTranslation1 = findViewById(R.id.viewSelectTranslation1);
        viewSelectTranslation2 = findViewById(R.id.viewSelectTranslation2);
        viewWriting = findViewById(R.id.viewWriting);
        viewListening1 = findViewById(R.id.viewListening1);
        viewListening2 = findViewById(R.id.viewListening2);

        viewTest = findViewById(R.id.viewTest);
        viewTest2 = findViewById(R.id.viewTest2);

        viewFlashcards.setOnClickListener(this);
        viewClosedFlashcards.setOnClickListener(this);

        viewTrueFalse.setOnClickListener(this);
        viewSelectTranslation1.setOnClickListener(this);
        viewSelectTranslation2.setOnClickListener(this);
        viewWriting.setOnClickListener(this);
        viewListening1.setOnClickListener(this);
        viewListening2.setOnClickListener(this);

        viewTest.setOnClickListener(this);
        viewTest2.setOnClickListener(this);

        // Card content offers neither the second translation mode nor the first listening mode.
        if (LearnContent.CARDS == content) {
            viewSelectTranslation2.setVisibility(View.GONE);
            viewListening1.setVisibility(View.GONE);
        }

        // Asked once per creation; the answer arrives in onGetCurDict.
        presenter.getCurDict();
    }

    @Override
    protected void onDestroy() {
        // Detached before super so the presenter stops addressing this view as it is torn down.
        presenter.detach(this);
        super.onDestroy();
    }

    @Override
    public void onGetCurDict(int dictId) {
        // Dictionaries in this set hide both listening modes, in addition to any hidden for CARDS.
        if (Hardcode.newNoSoundLangs.contains(dictId)) {
            viewListening1.setVisibility(View.GONE);
            viewListening2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetLessonTypesDataRequested() {

    }

    @Override
    public void onGetLessonTypesDataSuccess(PlaylistInfoDTO info) {
        tvTitle.setText(info.getPlaylistData().ui_name);

        // Grades are looked up in the main-grades map by scenario and cast; both test buttons show
        // the same TEST grade.
        viewTrueFalse.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.TRUE_FALSE));
        viewSelectTranslation1.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.SELECT_CARD_4_OTHER_LANG));
        viewSelectTranslation2.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.SELECT_TRANSLATION_YOU_LANG));
        viewWriting.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.WRITING));
        viewListening1.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.LISTENING_CHOOSE));
        viewListening2.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.LISTENING_WRITE_THE_WORD));

        viewTest.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.TEST));
        viewTest2.setGrade((GradesEnum) info.getMainGrades().get(Scenarios.TEST));

        // Needed because onResume reloads each time; without it, every return to the screen would
        // append a duplicate set of modules.
        brainstormModulesContainer.removeAllViews();

        // one brainstorm module per 4 slides, rounded up
        int modulesCount = (info.getPlaylistData().slides.size() / 4) + (info.getPlaylistData().slides.size() % 4 == 0 ? 0 : 1);
        // Example: 10 slides gives 10/4 = 2, plus 1 for the remainder 2, so 3 modules; 8 slides
        // gives exactly 2; 0 slides adds none.
        for (int i = 0; i < modulesCount; i++) {
            LessonButtonView module = new LessonButtonView(this);
            // Only the first module gets the "1" label; the rest get null.
            module.setText0(i == 0 ? "1" : null);
            // One-based and effectively final, so each lambda captures its own module number;
            // brainstorm starts at that module, while the other modes pass 0.
            int moduleIndex = i + 1;
            // Locale.ROOT keeps the number formatting independent of the device locale.
            module.setText1(String.format(Locale.ROOT, getString(R.string.module_1), moduleIndex));
            module.setOnClickListener(v -> startLessonActivity(Scenarios.BRAINSTORM, moduleIndex));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // getDimension returns pixels as a float, which is truncated to int here.
            params.bottomMargin = (int) getResources().getDimension(R.dimen.brainstorm_list_modules_margin);
            module.setLayoutParams(params);

            // The grade is looked up by the zero-based position i, while the label and start id
            // use i + 1.
            module.setGrade((GradesEnum) info.getBrainstormGrades().get(i));

            brainstormModulesContainer.addView(module);
        }
    }

    @Override
    public void onUnknownError(int code) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so grades refresh after the user returns from a lesson.
        presenter.getPlaylistInfo(content, playlistId);
    }

    @Override
    public void startLessonActivity(Scenarios scenario, int startModuleId) {
        UtilsKt.startLessonMainActivity(this, content, scenario, playlistId, startModuleId);
    }

    @Override
    public void showDelayDialog(int delayInSeconds) {
        // Adds 86400 seconds (one day) to the delay, then converts to milliseconds. The long 1000L
        // makes the multiplication long. Example: 3600 gives 90000 seconds, which is 90,000,000
        // ms.
        LessonRepeatTestDialog.newInstance(((delayInSeconds + 86400) * 1000L))
                .show(getSupportFragmentManager(), LessonRepeatTestDialog.TAG);
    }
}
