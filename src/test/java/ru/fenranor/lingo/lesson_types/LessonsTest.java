/*
 * Covers the lesson screens reached from the lobby: categories per content type with progress and
 * locks, playlists, lesson types with grade icons, the repeat-test wait dialog, the language
 * check, the empty-category dialog and a failed category rebuild. Before each test seed empties
 * the result tables, reloads the bundled content and rebuilds the fast tables, stores the user and
 * language preferences and signs in user 7. Grades are saved through DBIO.blindSaveGrade with
 * timestamps counted back from NOW, so how long ago a test was taken is set relative to the run.
 */
package ru.fenranor.lingo.lesson_types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.PrepareDatabase;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.helpers.ArgsBuilder;
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment;
import ru.fenranor.lingo.lesson_main.LessonMainActivity;
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity;
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** The lobby's lessons item, categories per content type, playlists and the lesson types screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LessonsTest {
    /**
     * Seconds since the epoch, taken once at class load; for example NOW - 3600 is an hour ago and
     * NOW - 90000 is 25 hours ago.
     */
    static final int NOW = (int) (System.currentTimeMillis() / 1000);
    Users user;

    @BeforeClass
    public static void servers() {
        // Runs once per class, before any test builds an activity.
        StandInServers.baseUrl();
    }

    /** The shipped content as the splash installs it; a signed-in user learning English (2) in Russian (1). */
    @Before
    public void setUp() {
        user = seed();
    }

    /**
     * Public and static, so it can be called without a test instance; it returns the signed-in
     * user.
     */
    public static Users seed() {
        // the app's database singleton outlives each test's application: start from no results
        DaoSession db = DaoController.getInstance().getDaoSession();
        // Only the result and statistics tables are emptied here; the content tables are replaced
        // by makeDBFromAssets below.
        for (org.greenrobot.greendao.AbstractDao<?, ?> dao : new org.greenrobot.greendao.AbstractDao<?, ?>[]{db.getGradesDao(),
                db.getSlidesMarksDao(), db.getLessonsStatsDao(), db.getPlaylistsStatisticsDao(), db.getCategoriesStatisticsDao()}) {
            dao.deleteAll();
        }
        PrepareDatabase.makeDBFromAssets(RuntimeEnvironment.getApplication());
        // Playlists must be rebuilt before categories, because each category's count is summed
        // from FAST_PLAYLISTS rows.
        PrepareDatabase.makeFastPlaylists();
        PrepareDatabase.makeFastCategorys();
        PreferencesClient client = LingoApp.getInstance().getGraph().getPreferencesClient();
        // Each write is awaited, so all three preferences are stored before the user is looked up.
        client.put("PREF_USER_ID", 7).toBlocking().first();
        client.put("PREF_DICTIONARY_ID", 2).toBlocking().first();
        client.put("PREF_UI_LANGUAGE_ID", 1).toBlocking().first();
        // Gets user 7 or adds it, with dictionary 2 matching the preference above.
        Users user = DBIO.getInstance().user.getOrAdd(7, "a@b.c", 2).toBlocking().first();
        Controller.getInstance().setUser(user);
        return user;
    }

    private void grade(Scenarios scenario, long playlist, int grade, int timestamp) {
        // Every grade is for user 7 and CARDS content; only scenario, playlist, grade and
        // timestamp vary, and the save is awaited.
        DBIO.getInstance().blindSaveGrade(new Grades(null, 2, LearnContent.CARDS.getI(), scenario.getI(), 0, playlist, 7,
                timestamp, 1, grade)).toBlocking().first();
    }

    private static int gradeIcon(View button) {
        ImageView icon = button.findViewById(R.id.imageViewGrade);
        // 0 stands for no visible icon, which is how an ungraded lesson type is checked.
        return icon.getVisibility() == View.VISIBLE ? shadowOf(icon.getDrawable()).getCreatedFromResId() : 0;
    }

    private static View item(GridView grid, int position) {
        // Builds a new view from the adapter, not the one on screen; clicks still reach the
        // adapter's listeners.
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void lobbyLessonsShowCategoriesWithProgressAndLeadThroughPlaylistsToGradedLessonTypes() {
        grade(Scenarios.TRUE_FALSE, 1, 95, NOW - 100);
        grade(Scenarios.SELECT_CARD_4_OTHER_LANG, 1, 75, NOW - 100);
        // Recomputed after the grades are saved, so the category progress includes them.
        DBIO.getInstance().stat.updateUserStatistic(user).toBlocking().first();

        GameProfileActivity lobby = Robolectric.buildActivity(GameProfileActivity.class).setup().get();
        LessonCategoriesFragment fragment = (LessonCategoriesFragment) lobby.getSupportFragmentManager()
                .findFragmentById(R.id.game_profile_lesson_categories_content);
        assertTrue("the lessons item shows the categories", Waits.until(() -> {
            // Asks for the lessons item again on each poll until the fragment is shown.
            if (fragment.isHidden()) lobby.performAction(3);
            return !fragment.isHidden();
        }, 20000));
        GridView grid = fragment.getView().findViewById(R.id.playlists7);
        // cards: a free category (1 of its 2 playlists has 2 of 5 lesson types graded: 20 %) and a paid one
        assertTrue(Waits.until(() -> grid.getAdapter().getCount() == 2, 10000));
        // 2 graded types out of 2 playlists × 5 types = 10 gives 20%.
        assertEquals("20%", ((TextView) item(grid, 0).findViewById(R.id.progress)).getText().toString());
        assertEquals(View.GONE, item(grid, 0).findViewById(R.id.imageViewLock).getVisibility());
        assertEquals(View.VISIBLE, item(grid, 1).findViewById(R.id.imageViewLock).getVisibility());
        fragment.getView().findViewById(R.id.rbWords7).performClick();
        // The words and phrases pages each hold one category, with id 11 and 21 in the shipped
        // content.
        assertTrue(Waits.until(() -> grid.getAdapter().getCount() == 1 && grid.getAdapter().getItemId(0) == 11, 10000));
        fragment.getView().findViewById(R.id.rbPhrases7).performClick();
        assertTrue(Waits.until(() -> grid.getAdapter().getCount() == 1 && grid.getAdapter().getItemId(0) == 21, 10000));
        fragment.getView().findViewById(R.id.rbCards7).performClick();
        assertTrue(Waits.until(() -> grid.getAdapter().getCount() == 2, 10000));

        // the paid category asks an unpaid user to buy; the free one opens its playlists
        item(grid, 1).performClick();
        Intent next = Waits.nextStartedActivity(5000);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), next.getComponent().getClassName());
        item(grid, 0).performClick();
        next = Waits.nextStartedActivity(10000);
        assertEquals(LessonPlaylistsActivity.class.getName(), next.getComponent().getClassName());

        LessonPlaylistsActivity playlists = Robolectric.buildActivity(LessonPlaylistsActivity.class, next).setup().get();
        RecyclerView rv = playlists.findViewById(R.id.lesson_playlists_rv);
        // A bound holder at position 0 is awaited, since its itemView is clicked next.
        assertTrue(Waits.until(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(0) != null, 10000));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        next = Waits.nextStartedActivity(5000);
        assertEquals(LessonTypesActivity.class.getName(), next.getComponent().getClassName());

        LessonTypesActivity types = Robolectric.buildActivity(LessonTypesActivity.class, next).setup().get();
        assertTrue(Waits.until(() -> gradeIcon(types.findViewById(R.id.viewTrueFalse)) != 0, 10000));
        // 95 shows the A icon and 75 the C icon; writing has no grade and shows none.
        assertEquals(GradesEnum.A.icon_russian, gradeIcon(types.findViewById(R.id.viewTrueFalse)));
        assertEquals(GradesEnum.C.icon_russian, gradeIcon(types.findViewById(R.id.viewSelectTranslation1)));
        assertEquals(0, gradeIcon(types.findViewById(R.id.viewWriting)));
    }

    @Test
    public void aTestTakenWithinADayShowsTheWaitDialogAndAnOlderOneStartsTheTest() {
        // Playlist 1 was tested an hour ago, playlist 2 25 hours ago.
        grade(Scenarios.TEST, 1, 90, NOW - 3600);
        grade(Scenarios.TEST, 2, 90, NOW - 90000);

        LessonTypesActivity recent = Robolectric.buildActivity(LessonTypesActivity.class, new Intent()
                .putExtras(ArgsBuilder.create().put(LearnContent.CARDS).putPlaylist(1).bundle())).setup().get();
        recent.findViewById(R.id.viewTest).performClick();
        assertTrue(Waits.until(() -> recent.getSupportFragmentManager().findFragmentByTag(LessonRepeatTestDialog.TAG) != null, 10000));
        // The wait dialog is shown instead of starting the lesson.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        LessonTypesActivity old = Robolectric.buildActivity(LessonTypesActivity.class, new Intent()
                .putExtras(ArgsBuilder.create().put(LearnContent.CARDS).putPlaylist(2).bundle())).setup().get();
        old.findViewById(R.id.viewTest).performClick();
        Intent next = Waits.nextStartedActivity(10000);
        assertNotNull(next);
        assertEquals(LessonMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Scenarios.TEST, ArgsBuilder.from(next.getExtras()).getScenario());
        // The older test starts directly, with no wait dialog.
        assertEquals(null, old.getSupportFragmentManager().findFragmentByTag(LessonRepeatTestDialog.TAG));
    }

    @Test
    public void aLessonInTheInterfacesOwnLanguageShowsTheLanguageDialogAndDoesNotStart() {
        // The interface language is set to 2, the same as the dictionary seeded above.
        LingoApp.getInstance().getGraph().getPreferencesClient().put("PREF_UI_LANGUAGE_ID", 2).toBlocking().first();
        LessonTypesActivity types = Robolectric.buildActivity(LessonTypesActivity.class, new Intent()
                .putExtras(ArgsBuilder.create().put(LearnContent.CARDS).putPlaylist(1).bundle())).setup().get();
        types.findViewById(R.id.viewFlashcards).performClick();
        assertTrue(Waits.until(() -> types.getSupportFragmentManager().findFragmentByTag(CheckLanguageDialog.TAG) != null, 10000));
        // The language dialog replaces the lesson start.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aCategoryWithoutPlaylistsShowsTheUpdateDialogAndClosesOnlyWithIt() {
        LessonPlaylistsActivity playlists = Robolectric.buildActivity(LessonPlaylistsActivity.class, new Intent()
                .putExtra("SELECTED_CONTENT", LearnContent.CARDS).putExtra("SELECTED_CATEGORY", 999)).setup().get();
        DialogFragment[] dialog = new DialogFragment[1];
        assertTrue(Waits.until(() -> (dialog[0] = (DialogFragment) playlists.getSupportFragmentManager()
                .findFragmentByTag("UpdateDialogFragment")) != null, 10000));
        // The screen stays open while the dialog is up and finishes only once it is dismissed.
        assertFalse(playlists.isFinishing());
        dialog[0].dismiss();
        assertTrue(Waits.until(playlists::isFinishing, 5000));
    }

    @Test
    public void aFailedRebuildOfTheCategoryRowsKeepsTheOldOnes() {
        FastCategoriesDao rows = DaoController.getInstance().getDaoSession().getFastCategoriesDao();
        long before = rows.count();
        assertTrue(before > 0);
        // a category that was not loaded from the database cannot list its translations
        PrepareDatabase.makeFastCategorys(Collections.singletonList(new Categories()),
                Collections.emptyList(), Collections.emptyList());
        // A category built without a session throws when asked for its translations;
        // makeFastCategorys catches it, ends the transaction without success, and the deleteAll
        // rolls back, so the row count is unchanged.
        assertEquals(before, rows.count());
    }
}
