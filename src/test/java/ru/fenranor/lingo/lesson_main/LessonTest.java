/*
 * Takes lessons end to end under Robolectric. lesson opens the lesson types screen for a content
 * and playlist, taps a scenario button, builds the lesson activity that starts and waits until its
 * slides load. take answers every slide through an Answer, one per input style (picture grid,
 * letter keyboard, phrase word keys), gets one slide wrong first and then builds the result
 * screen. The tests check the grade on screen, in the local DAO session, and on the server through
 * storeHas, which reads the server's store as JSON. LessonsTest.seed runs before each test, so
 * each test starts from the same seeded data.
 */
package ru.fenranor.lingo.lesson_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.keyboard.view.Key;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.lesson_content.UtilsKt;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog;
import ru.fenranor.lingo.lesson_slides_order.LessonSlidesOrderActivity;
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.lesson_types.LessonsTest;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** Lessons taken from the lesson types screen, their result, upload, slide order and mistake report. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonTest {

    @BeforeClass
    public static void servers() {
        // Only resolves the base URL, so the servers exist before any test makes a request.
        StandInServers.baseUrl();
    }

    @Before
    public void setUp() {
        // Reseeds before every test, so the row counts checked below start from the seeded state.
        LessonsTest.seed();
    }

    /** Opens the lesson types screen of the playlist, taps a lesson button and opens the lesson it starts. */
    private static LessonMainActivity lesson(LearnContent content, long playlist, int button) {
        // The types screen reads the content and playlist from the extras that ArgsBuilder packs.
        LessonTypesActivity types = Robolectric.buildActivity(LessonTypesActivity.class, new Intent()
                .putExtras(ArgsBuilder.create().put(content).putPlaylist(playlist).bundle())).setup().get();
        types.findViewById(button).performClick();
        // The tapped button must start the lesson activity; any other screen fails the class-name
        // check.
        Intent next = Waits.nextStartedActivity(5000);
        assertEquals(LessonMainActivity.class.getName(), next.getComponent().getClassName());
        LessonMainActivity main = Robolectric.buildActivity(LessonMainActivity.class, next).setup().get();
        assertTrue(Waits.until(() -> {
            // The fragment or its slides are null until the lesson loads; the NullPointerException
            // counts as not loaded yet, and the wait tries again.
            try {
                return content(main).getCount() > 0;
            } catch (NullPointerException slidesNotLoadedYet) {
                return false;
            }
        }, 10000));
        return main;
    }

    private static LessonContentFragment content(LessonMainActivity main) {
        return (LessonContentFragment) main.getSupportFragmentManager().findFragmentByTag(LessonContentFragment.TAG);
    }

    /** Answers every slide (the first one that `answer` can get wrong is answered wrong once, then right) and opens the result. */
    private static LessonStatisticActivity take(LessonMainActivity main, Answer answer) throws Exception {
        LessonContentFragment c = content(main);
        boolean erred = false;
        for (int i = 0, n = c.getCount(); i < n; i++) {
            Thread.sleep(1100); // answers within one second of the last are ignored
            DBIO.SlideData slide = c.current();
            // Only the first slide that allows a wrong answer gets one; when give returns false,
            // that slide is simply answered right below.
            if (!erred && answer.give(c, slide, false)) {
                erred = true;
                // Advances the paused looper so the work posted by the wrong answer runs before
                // the test checks that the slide did not change.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
                assertEquals("a wrong answer stays on the slide", slide.slide, c.current().slide);
                Thread.sleep(1100);
            }
            // Every slide, including the one answered wrong, ends with the right answer, so the
            // lesson reaches its end and starts the result screen.
            answer.give(c, slide, true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        // Fails the test if no slide allowed a wrong answer, since the expected grades count on
        // exactly one mistake.
        assertTrue(erred);
        Intent next = Waits.nextStartedActivity(15000);
        assertEquals(LessonStatisticActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LessonStatisticActivity.class, next).setup().get();
    }

    private static int grade(LessonStatisticActivity result) {
        // The grade is read from the Statistic that the lesson put in the result intent, not from
        // the screen.
        return ((Statistic) result.getIntent().getSerializableExtra("statistic")).grade;
    }

    interface Answer {
        /** Gives the right or a wrong answer; false when no wrong one exists for this slide. */
        boolean give(LessonContentFragment c, DBIO.SlideData slide, boolean right) throws Exception;
    }

    /**
     * Clicks the grid card whose slide equals the current one for a right answer, or the first
     * card that differs for a wrong one. The card views come from the adapter's getView, not from
     * the on-screen children.
     */
    private static final Answer PICTURE_CARD = (c, slide, right) -> {
        GridView grid = c.getView().findViewById(R.id.gridCards);
        for (int k = 0; k < grid.getAdapter().getCount(); k++) {
            if ((((DBIO.SlideData) grid.getAdapter().getItem(k)).slide == slide.slide) == right) {
                grid.getAdapter().getView(k, null, grid).performClick();
                return true;
            }
        }
        return false;
    };

    private static final Answer LETTERS = (c, slide, right) -> {
        // A wrong answer types the word reversed, so a word that reads the same both ways, such as
        // "level", has no wrong answer here and false is returned.
        String word = slide.dict_name.toLowerCase();
        String typed = right ? word : new StringBuilder(word).reverse().toString();
        if (!right && typed.equals(word)) return false;
        GridView grid = c.getView().findViewById(R.id.grid);
        Key space = c.getView().findViewById(R.id.keySpace);
        for (char ch : typed.toCharArray()) {
            // A space, or a character with no key in the grid, falls back to the space key; if
            // several keys carry the character, the last one found is used.
            Key key = space;
            for (int k = 0; ch != ' ' && k < grid.getAdapter().getCount(); k++) {
                if (((Key) grid.getAdapter().getItem(k)).getCharText().equals(String.valueOf(ch))) key = (Key) grid.getAdapter().getItem(k);
            }
            key.findViewById(R.id.key_bg).performClick();
        }
        return true;
    };

    private static final Answer PHRASE_WORDS = (c, slide, right) -> {
        // Punctuation is removed with the app's own removePunctuationEtc, so the split words match
        // the key labels.
        String phrase = UtilsKt.removePunctuationEtc(slide, Arrays.asList("?", "¿", "…", "!", ",", ".", ":")).dict_name;
        List<String> words = new ArrayList<>(Arrays.asList(phrase.trim().split(" ")));
        // The reversed word order is the wrong answer, so a single-word phrase, whose reversal is
        // itself, has none.
        if (!right) Collections.reverse(words);
        if (!right && String.join(" ", words).equals(phrase.trim())) return false;
        ViewGroup keys = c.getView().findViewById(R.id.flowKeys);
        for (String w : words) {
            for (int k = 0; k < keys.getChildCount(); k++) {
                View bg = keys.getChildAt(k).findViewById(R.id.phrase_key_bg);
                // Only enabled keys are taken, so a word that appears twice is typed from a second
                // key on its second turn.
                if (((TextView) keys.getChildAt(k).findViewById(R.id.textView)).getText().toString().equals(w) && bg.isEnabled()) {
                    bg.performClick();
                    break;
                }
            }
        }
        return true;
    };

    private static JsonObject standInStore() throws Exception {
        try (InputStream in = new URL(StandInServers.baseUrl() + "/stand-in/store").openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Any failure, whether a missing key, an unexpected shape or a request error, counts as not
     * found, so the polling waits keep retrying. For "marks", only the array under "7" in its
     * object is searched.
     */
    private static boolean storeHas(String key, java.util.function.Predicate<JsonObject> row) {
        try {
            JsonElement e = standInStore().get(key);
            for (JsonElement r : key.equals("marks") ? e.getAsJsonObject().getAsJsonArray("7") : e.getAsJsonArray()) {
                if (row.test(r.getAsJsonObject())) return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * unique() gives null when no row matches, and the waits below treat that as not saved yet.
     */
    private static Grades grade(LearnContent content, Scenarios scenario, long playlist) {
        return DaoController.getInstance().getDaoSession().getGradesDao().queryBuilder().where(
                ru.fenranor.lingo.app.dao.GradesDao.Properties.Content.eq(content.getI()),
                ru.fenranor.lingo.app.dao.GradesDao.Properties.Scenario.eq(scenario.getI()),
                ru.fenranor.lingo.app.dao.GradesDao.Properties._playlist.eq(playlist)).unique();
    }

    @Test
    public void aCardsLessonEndsInItsGradeWhichIsSavedAndUploadedAndAMistakeReportReachesTheServer() throws Exception {
        // Playlist 1 with the first select-translation button gives the cards lesson graded under
        // SELECT_CARD_4_OTHER_LANG.
        LessonMainActivity main = lesson(LearnContent.CARDS, 1, R.id.viewSelectTranslation1);

        main.findViewById(R.id.mistake_container).performClick();
        // Idling lets the report dialog be added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        LessonReportMistakeDialog report = (LessonReportMistakeDialog) main.getSupportFragmentManager().findFragmentByTag(LessonReportMistakeDialog.TAG);
        report.getDialog().findViewById(R.id.buttonIncorrectPronunciation).performClick();
        assertTrue(Waits.until(() -> main.getSupportFragmentManager().findFragmentByTag("LessonReportThanksDialog") != null, 10000));
        // The report must reach the server's reports with user 7 and card 1.
        assertTrue(storeHas("reports", r -> r.get("user_id").getAsString().equals("7") && r.get("card_id").getAsString().equals("1")));

        // 8 slides, one answered wrong first: 7 of 8 known, 87 % (B+)
        LessonStatisticActivity result = take(main, PICTURE_CARD);
        assertEquals(87, grade(result));
        // The result icon must be created from the B+ icon's resource id, which is checked through
        // the drawable's shadow.
        ImageView icon = result.findViewById(R.id.ivGrade);
        assertTrue(Waits.until(() -> icon.getDrawable() != null
                && shadowOf(icon.getDrawable()).getCreatedFromResId() == GradesEnum.B_PLUS.icon_american, 10000));

        DaoSession db = DaoController.getInstance().getDaoSession();
        // Saving is asynchronous, so the stats row is awaited; the 8 marks counted next are one
        // for each of the 8 slides.
        assertTrue(Waits.until(() -> db.getLessonsStatsDao().count() == 1, 10000));
        assertEquals(87, grade(LearnContent.CARDS, Scenarios.SELECT_CARD_4_OTHER_LANG, 1).getGrade());
        assertEquals(8, db.getSlidesMarksDao().count());

        // the upload worker sends grade, marks and lesson statistics to the server
        assertTrue("grade uploaded", Waits.until(() -> storeHas("grades", g -> g.get("user_id").getAsInt() == 7
                && g.get("_playlist").getAsInt() == 1 && g.get("scenario").getAsInt() == Scenarios.SELECT_CARD_4_OTHER_LANG.getI()
                && g.get("grade").getAsInt() == 87), 30000));
        assertTrue("statistics uploaded", Waits.until(() -> storeHas("rates", r -> r.get("user_id").getAsInt() == 7), 10000));
        assertTrue("marks uploaded", Waits.until(() -> storeHas("marks", m -> true), 10000));
        // uploaded becomes 1 only after the send, so waiting on it covers the whole round trip.
        assertTrue(Waits.until(() -> grade(LearnContent.CARDS, Scenarios.SELECT_CARD_4_OTHER_LANG, 1).getUploaded() == 1, 10000));
    }

    @Test
    public void wordsWithTheKeyboardAndPhrasesWithThePhraseKeyboardAreGradedFromTheAnswers() throws Exception {
        // Words at playlist 11 and phrases at playlist 21 both use the writing button; the local
        // Grades row is awaited because it is saved asynchronously.
        assertEquals(87, grade(take(lesson(LearnContent.WORDS, 11, R.id.viewWriting), LETTERS)));
        assertTrue(Waits.until(() -> grade(LearnContent.WORDS, Scenarios.WRITING, 11) != null, 10000));
        assertEquals(87, grade(LearnContent.WORDS, Scenarios.WRITING, 11).getGrade());

        assertEquals(87, grade(take(lesson(LearnContent.PHRASES, 21, R.id.viewWriting), PHRASE_WORDS)));
        assertTrue(Waits.until(() -> grade(LearnContent.PHRASES, Scenarios.WRITING, 21) != null, 10000));
        assertEquals(87, grade(LearnContent.PHRASES, Scenarios.WRITING, 21).getGrade());
    }

    @Test
    public void backspaceGivesBackTheUsedKeyOfAWordThatThePhraseRepeats() {
        LessonContentFragment c = content(lesson(LearnContent.PHRASES, 21, R.id.viewWriting));
        KeyboardPhraseFragment keyboard = (KeyboardPhraseFragment) c.getChildFragmentManager().findFragmentByTag("KeyboardPhraseFragment");
        // setText fills the phrase keys from the phrase; the click below relies on child 2 being
        // the second "we".
        keyboard.setText("we see we");
        View secondWe = ((ViewGroup) keyboard.getView().findViewById(R.id.flowKeys)).getChildAt(2).findViewById(R.id.phrase_key_bg); // see, we, we
        secondWe.performClick();
        // Backspace must re-enable the very key that was used, not the other "we" key, which was
        // never clicked.
        keyboard.getView().findViewById(R.id.keyBackspace).performClick();
        assertTrue(secondWe.isEnabled());
    }

    @Test
    public void theSlideOrderSettingChangesTheOrderOfTheNextLesson() {
        LessonMainActivity natural = lesson(LearnContent.CARDS, 1, R.id.viewSelectTranslation1);
        // With the default order the slide ids come out sorted, which the comparison with a sorted
        // copy checks.
        List<Long> first = order(content(natural));
        List<Long> sorted = new ArrayList<>(first);
        Collections.sort(sorted);
        assertEquals(sorted, first);

        natural.findViewById(R.id.toolbar_lesson_sequence).performClick();
        Intent settings = Waits.nextStartedActivity(5000);
        assertEquals(LessonSlidesOrderActivity.class.getName(), settings.getComponent().getClassName());
        Robolectric.buildActivity(LessonSlidesOrderActivity.class, settings).setup().get()
                .findViewById(R.id.lesson_slides_order_random_btn).performClick();
        // The setting is saved asynchronously, so the test waits until ORDER_KEY reads 1 before
        // the next lesson is opened; 2 is only the fallback used when the key is unset.
        assertTrue(Waits.until(() -> LingoApp.getInstance().getGraph().getPreferencesClient().get("ORDER_KEY", 2).toBlocking().first() == 1, 5000));

        // 8 slides in random order: sorted by chance once in 40320 lessons
        assertNotEquals(sorted, order(content(lesson(LearnContent.CARDS, 1, R.id.viewSelectTranslation1))));
    }

    private static List<Long> order(LessonContentFragment c) {
        List<Long> ids = new ArrayList<>();
        // Collects slide ids by index from the fragment, so the list is the order the lesson
        // holds.
        for (int i = 0; i < c.getCount(); i++) ids.add(c.getSlide(i).slide);
        return ids;
    }
}
