/*
 * Plays an online cards game from the lobby and checks the end screen and a restored game screen,
 * driving the UI and waiting on each asynchronous step. openLobby goes through the splash to the
 * lobby; chooseCards opens a chooser page and starts its flashcards game; find searches nested
 * fragments; endScreen and text read the result. Each step hands on the Intent Robolectric
 * captured, and the next activity is built from it by hand.
 */
package ru.fenranor.lingo.game_play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_play_end.GamePlayEndFragment;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.splash.SplashScreenActivity;
import ru.fenranor.lingo.testing.Waits;

/** Online games from the lobby against the game stand-in (stubs/server/game.js): bot games and invites. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameTest {

    /** The lobby the splash opens, once the game server has given it its game user. */
    public static GameProfileActivity openLobby() {
        // Both preferences are written with commit, so they are on disk before the splash reads
        // them.
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferencesSettings.preferences(app).edit().putBoolean("ONBOARDING_PASSED_KEY", true)
                .putInt("PREF_DICTIONARY_ID", 3).commit(); // a dictionary other than the interface language (2)
        // Built with the launcher intent, as the app would be started.
        Robolectric.buildActivity(SplashScreenActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Up to 30 s for the splash to start its next screen; the lobby is then built from that
        // intent.
        Intent next = Waits.nextStartedActivity(30000);
        assertNotNull("the splash opened no screen", next);
        GameProfileActivity lobby = Robolectric.buildActivity(GameProfileActivity.class, next).setup().get();
        TextView online = lobby.findViewById(R.id.gamesOnlineView).findViewById(R.id.textViewOnline);
        // An online count of "1" is taken as the game server's statistic having reached the lobby.
        assertTrue("no statistic from the game server", Waits.until(() -> online.getText().toString().equals("1"), 20000));
        return lobby;
    }

    /** Play item -> chooser -> the given page's flashcards: the screen the lobby starts. */
    public static Intent chooseCards(GameProfileActivity lobby, int type) {
        lobby.findViewById(R.id.gamesOnlineView).findViewById(R.id.textViewPlay).performClick();
        GameChooseGamesFragment[] page = new GameChooseGamesFragment[1];
        // A one-element array holds the found page, since the lambda cannot assign a local; only a
        // resumed page of the wanted type matches.
        assertTrue("no chooser", Waits.until(() -> (page[0] = (GameChooseGamesFragment) find(lobby.getSupportFragmentManager(),
                f -> f instanceof GameChooseGamesFragment && f.isResumed() && ((GameChooseGamesFragment) f).getType() == type)) != null, 10000));
        page[0].requireView().findViewById(R.id.game_choose_games_flashcards).performClick();
        Intent started = Waits.nextStartedActivity(10000);
        // The message carries the latest toast and the fragment list, to show why no game started.
        assertNotNull("the chooser started no game; toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                + " fragments " + lobby.getSupportFragmentManager().getFragments(), started);
        return started;
    }

    /**
     * Depth-first: each fragment is tested before its children, and the first match wins, or null
     * when none matches. Child managers are searched only for added fragments, since a fragment
     * not attached to a host cannot give one.
     */
    public static Fragment find(FragmentManager manager, Predicate<Fragment> which) {
        for (Fragment f : manager.getFragments()) {
            if (which.test(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), which) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    public static LessonContentFragment cards(FragmentActivity game) {
        // Returns null when no cards fragment is in the tree yet.
        return (LessonContentFragment) find(game.getSupportFragmentManager(), f -> f instanceof LessonContentFragment);
    }

    public static View endScreen(FragmentActivity game, long ms) {
        // The wait's result is ignored; a missing fragment fails the assertNotNull below, and a
        // missing view makes requireView throw.
        Waits.until(() -> game.getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.class.getSimpleName()) != null
                && game.getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.class.getSimpleName()).getView() != null, ms);
        Fragment end = game.getSupportFragmentManager().findFragmentByTag(GamePlayEndFragment.class.getSimpleName());
        assertNotNull("no end screen", end);
        return end.requireView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsGameFromTheLobbyAgainstTheBotEndsWithTheServersResult() {
        GameProfileActivity lobby = openLobby();
        Intent intent = chooseCards(lobby, GameChooseGamesFragment.GAME_ONLINE_TYPE);
        assertEquals(GamePlayActivity.class.getName(), intent.getComponent().getClassName());
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();

        // The wait frame being hidden is taken as the match having begun.
        assertTrue("the game never began", Waits.until(() -> game.findViewById(R.id.frameWait).getVisibility() == View.GONE, 20000));
        LessonContentFragment cards = cards(game);
        assertTrue("no card shown", Waits.until(() -> shownCard(cards) != null, 10000));
        // The card count fixes the bot's expected score below.
        int count = cards.getCount();
        // One correct answer, then the game is left to finish.
        cards.onCorrect();

        View end = endScreen(game, 30000);
        // the bot answers every card right (10 each), we one: the server's result
        assertEquals(View.VISIBLE, end.findViewById(R.id.game_play_end_lose).getVisibility());
        assertEquals("10", text(end, R.id.game_play_end_score_0));
        // For example, with 8 cards the bot's score reads 80, against our 10.
        assertEquals(String.valueOf(10 * count), text(end, R.id.game_play_end_score_1));
        assertEquals("Robot", text(end, R.id.game_play_end_profile_name_1));

        // a game screen recreated from saved state closes and asks the server for no match
        TextView games = lobby.findViewById(R.id.gamesOnlineView).findViewById(R.id.textViewGamesOnline);
        // Waits until the lobby shows no running games before the restore check, so any later
        // change comes from the restored screen.
        assertTrue(Waits.until(() -> games.getText().toString().equals("0"), 10000));
        // A non-null Bundle makes create behave as a restore from saved state.
        GamePlayActivity restored = Robolectric.buildActivity(GamePlayActivity.class, intent).create(new Bundle()).get();
        assertTrue(restored.isFinishing());
        // This wait is meant to time out: a false result means the count stayed at "0" for the
        // full 15 s.
        assertFalse("a match began", Waits.until(() -> !games.getText().toString().equals("0"), 15000));
    }

    /**
     * current() throws while no card is ready yet; that is turned into null so it can be polled.
     */
    private static ru.fenranor.lingo.app.api.DBIO.SlideData shownCard(LessonContentFragment cards) {
        try {
            return cards.current();
        } catch (RuntimeException notYet) {
            return null;
        }
    }
}
