/*
 * Drives the lobby (GameProfileActivity) under Robolectric with a paused main looper, reaching it
 * the way a real launch does. openLobby runs the splash twice: the first run takes the first-run
 * route, and the second runs with the onboarding flag set, so the splash routes to the lobby. Both
 * tests build on openLobby and the text helpers. The first checks the profile card and the online
 * counters once the server's statistic arrives. The second scrolls the action strip to each tile
 * through clickAction and checks which activity, fragment or dialog each tile opens, with shown
 * polling the fragment manager by tag.
 */
package ru.fenranor.lingo.game_profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.video_dialog.VideoDialog;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** The lobby as the app opens it once onboarding has passed: card, stats, online counters, action strip. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LobbyTest {

    /** Launches the app the way the launcher does and opens the screen the splash routes to. */
    public static ActivityController<GameProfileActivity> openLobby() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the package manager, so the test starts whatever activity
        // the manifest marks as the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // the first run fills the database and always shows the onboarding; once passed, the splash opens the lobby
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // Taking this first started intent off the queue matters, because otherwise the
        // nextStartedActivity call below would return it instead of the second splash's route.
        assertNotNull("the first run opened no screen", Waits.nextStartedActivity(30000));
        // commit() writes synchronously, so the flag is stored before the second splash reads it.
        SharedPreferencesSettings.preferences(app).edit().putBoolean("ONBOARDING_PASSED_KEY", true).commit();
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        // The route must be the lobby itself; any other screen fails here, before a
        // GameProfileActivity is built from the intent.
        assertEquals(GameProfileActivity.class.getName(), next.getComponent().getClassName());
        // The controller comes back already set up (created, started and resumed), so callers can
        // read views at once.
        return Robolectric.buildActivity(GameProfileActivity.class, next).setup();
    }

    /**
     * Reads a TextView's text by id under any root; a missing id gives null and a
     * NullPointerException, and a view of another type fails the cast, and either fails the test.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Uses the activity's decor view as the root, so ids inside attached fragments are found as
     * well.
     */
    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    @Test
    public void lobbyShowsTheCardTheStatsAndTheServersOnlineCounters() {
        GameProfileActivity lobby = openLobby().get();
        View online = lobby.findViewById(R.id.gamesOnlineView);
        // textViewOnline reading "1" is the sign that the game server's statistic has arrived;
        // after that, the other counters in the same row can be read without waiting.
        assertTrue("no statistic from the game server", Waits.until(() -> text(online, R.id.textViewOnline).equals("1"), 20000));
        // The card's name and game count are read only after its load-success view becomes
        // VISIBLE.
        assertTrue(Waits.until(() -> lobby.findViewById(R.id.user_profile_common_load_success).getVisibility() == View.VISIBLE, 10000));
        assertEquals("No Name", text(lobby, R.id.user_profile_common_name));
        assertEquals("0", text(lobby, R.id.textViewGames));

        assertEquals("0", text(online, R.id.textViewGamesOnline));
        assertEquals("0", text(online, R.id.textViewGamesToday));
    }

    /** Clicks the strip's tile for an action, scrolling the endless strip to it as a user would. */
    private static void clickAction(GameProfileActivity lobby, int id) {
        RecyclerView strip = lobby.findViewById(R.id.recyclerView23);
        ActionsAdapter adapter = (ActionsAdapter) strip.getAdapter();
        int size = adapter.getItems().size();
        // The strip's positions repeat the item list, so the code starts near the middle of the
        // int range, rounds down to a copy of item 0 and adds the wanted item's index. With 9
        // items, base is 1073741823, and 1073741823 % 9 is 0, so action id 3 at index i sits at
        // 1073741823 + i.
        int base = Integer.MAX_VALUE / 2;
        // findFirst().get() throws NoSuchElementException when no item has the id, which fails the
        // test.
        int position = base - base % size + adapter.getItems().indexOf(adapter.getItems().stream().filter(a -> a.getId() == id).findFirst().get());
        strip.scrollToPosition(position);
        // scrollToPosition only requests a layout, and the view holder exists only after the
        // looper runs it, hence the wait.
        assertTrue(Waits.until(() -> strip.findViewHolderForAdapterPosition(position) != null, 5000));
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Returns true once a fragment with the tag is added and not hidden within 10 s; a fragment
     * that is found but hidden does not count.
     */
    private static boolean shown(GameProfileActivity lobby, String tag) {
        return Waits.until(() -> {
            Fragment f = lobby.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isAdded() && !f.isHidden();
        }, 10000);
    }

    @Test
    public void eachActionOfTheStripOpensItsScreenFragmentOrDialog() {
        GameProfileActivity lobby = openLobby().get();
        // Waits for all 9 actions, because clickAction derives positions from the list size.
        assertTrue(Waits.until(() -> ((RecyclerView) lobby.findViewById(R.id.recyclerView23)).getAdapter().getItemCount() > 0
                && ((ActionsAdapter) ((RecyclerView) lobby.findViewById(R.id.recyclerView23)).getAdapter()).getItems().size() == 9, 10000));
        Waits.nextStartedActivity(100);  // nothing the lobby started on its own is taken for an action's screen

        // Action 3 swaps the online counters for the lesson categories content, and action 2
        // brings the counters back before the remaining actions are tried.
        clickAction(lobby, 3);
        assertTrue(Waits.until(() -> lobby.findViewById(R.id.gamesOnlineView).getVisibility() == View.GONE, 10000));
        assertTrue(lobby.findViewById(R.id.game_profile_lesson_categories_content).isShown());
        clickAction(lobby, 2);
        assertTrue(Waits.until(() -> lobby.findViewById(R.id.gamesOnlineView).getVisibility() == View.VISIBLE, 10000));

        // Action 0 starts a new activity, which is read from the started-intent queue; the tile
        // actions after it open fragments or dialogs that are found by tag.
        clickAction(lobby, 0);
        assertEquals(GameRatingActivity.class.getName(), Waits.nextStartedActivity(5000).getComponent().getClassName());
        clickAction(lobby, 4);
        assertTrue(shown(lobby, "CertificateDialog"));
        clickAction(lobby, 5);
        assertTrue(shown(lobby, RadioDialog.TAG));
        clickAction(lobby, 6);
        assertTrue(shown(lobby, VideoDialog.TAG));
        clickAction(lobby, 7);  // nobody is signed in
        assertTrue(shown(lobby, "AuthDialog"));
        clickAction(lobby, 1);
        assertTrue(shown(lobby, "GameTournamentFragment"));
        clickAction(lobby, 8);
        assertTrue(shown(lobby, "GameInviteFragment"));

        // The settings button is outside the strip, so it is clicked directly rather than through
        // clickAction.
        lobby.findViewById(R.id.imageViewSettings).performClick();
        assertEquals(SettingsActivity.class.getName(), Waits.nextStartedActivity(5000).getComponent().getClassName());
    }
}
