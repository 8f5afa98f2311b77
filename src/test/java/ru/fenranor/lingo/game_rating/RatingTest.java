/*
 * Runs the rating and tournament screens from the lobby against the servers at
 * StandInServers.baseUrl(). lobbyConnected gives each test a fresh lobby. It clears the
 * GameController singleton's user and waits until the lobby sets a new one, which it keeps as me.
 * upload stores points as that user through GAME_REST. standIn reads JSON straight from the
 * server, so the tests can compare what the screens show with what the server holds. The first
 * test checks the four period tabs against the server's rating lists; the second follows a
 * tournament from the banners through the level check to the tournament rating.
 */
package ru.fenranor.lingo.game_rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.util.ReflectionHelpers;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/**
 * Ratings and tournaments from the lobby against the stand-ins: the rating rows are what the REST
 * stand-in computes from results stored through the app's own memorize upload, and a tournament
 * game starts only below the money config's tournament level unless paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RatingTest {
    private GameProfileActivity lobby;
    /**
     * The game user the lobby obtained: its token goes with uploads, and its name and level are
     * compared with what the screens show.
     */
    private User me;

    @Before
    public void lobbyConnected() {
        // The base URL is resolved first, so the servers exist before the activity makes its first
        // request.
        StandInServers.baseUrl();
        GameController.getInstance().setUser(null); // the singleton outlives the previous test's app
        lobby = Robolectric.buildActivity(GameProfileActivity.class).setup().get();
        // The user arrives asynchronously; if it is still null after 30 s, the test fails with
        // this message.
        assertTrue("the lobby got no game user", Waits.until(() -> GameController.getInstance().getUser() != null, 30000));
        me = GameController.getInstance().getUser();
    }

    /** Stores points for this player through the app's memorize upload (GAME_REST.save_memoriser). */
    private void upload(int points) {
        // Scores are filed under the current dictionary id, and the rating query below passes the
        // same id as lang, so the uploaded points appear in that rating.
        int dict = LingoApp.getInstance().getSettings().getDictionaryId();
        // toBlocking().single() waits for the request to finish, so the score is stored before the
        // caller goes on.
        GAME_REST.getInstance().save_memoriser(new MemorizeScore.Request(0, dict, me.game_token,
                new MemorizeScore(0, 0, points, 0, LearnContent.CARDS.i))).toBlocking().single();
    }

    private static JsonObject standInStore() {
        return standIn("/stand-in/store");
    }

    /**
     * Fetches any server path and parses the body as a JSON object; an IOException becomes an
     * AssertionError, so callers need no checked exception.
     */
    private static JsonObject standIn(String path) {
        try (InputStream in = new URL(StandInServers.baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ratingsFromTheLobbyShowTheServersRowsOnEachTab() {
        // 1234 gives this player a distinct figure to look for in the first data row of every tab.
        upload(1234);
        // Action 0 is the rating action, called directly instead of clicking the strip.
        lobby.performAction(0);
        Intent next = Waits.nextStartedActivity(10000);
        assertNotNull(next);
        assertEquals(GameRatingActivity.class.getName(), next.getComponent().getClassName());
        GameRatingActivity rating = Robolectric.buildActivity(GameRatingActivity.class, next).setup().get();
        RecyclerView rv = rating.findViewById(R.id.game_rating_content_rv);
        TabLayout tabs = rating.findViewById(R.id.game_rating_tabs);
        // The expected row counts come from the server's own rating response for the same
        // language, read once before any tab is switched.
        JsonObject server = standIn("/game/rating?lang=" + LingoApp.getInstance().getSettings().getDictionaryId()).getAsJsonObject("data");

        // Tab index i is paired with periods[i], so the tabs must be laid out day, week, month,
        // total.
        String[] periods = {"day", "week", "month", "total"};
        for (int tab = 0; tab < 4; tab++) {
            int rows = server.getAsJsonArray(periods[tab]).size();
            tabs.getTabAt(tab).select();
            // Each tab must show one title row plus one row per server entry, with this player's
            // 1234 points in child 1. For example, a period with 2 server entries needs an item
            // count of 3. The wait covers the tab's reload.
            assertTrue("tab " + tab, Waits.until(() -> rv.getAdapter().getItemCount() == 1 + rows
                    && rv.getChildCount() > 1 && "1234".equals(text(rv.getChildAt(1), R.id.item_game_rating_common_points)), 15000));
            // Row 0 must be the common title type, so child 1 is the first data row, where this
            // player must rank first.
            assertEquals(GameRatingAdapter.COMMON_TITLE_TYPE, rv.getAdapter().getItemViewType(0));
            assertEquals("1", text(rv.getChildAt(1), R.id.item_game_rating_common_position));
            assertEquals(me.user_name, text(rv.getChildAt(1), R.id.item_game_rating_common_name));
        }
    }

    @Test
    public void tournamentFromTheLobbyShowsBannersStartsAGameBelowTheLevelAndAboveItUnpaidOpensPremium() {
        // Action 1 adds the tournament fragment inside the lobby, and the fragment is then found
        // by its TAG.
        lobby.performAction(1);
        assertTrue(Waits.until(() -> lobby.getSupportFragmentManager().findFragmentByTag(GameTournamentFragment.TAG) != null, 10000));
        View tournament = lobby.getSupportFragmentManager().findFragmentByTag(GameTournamentFragment.TAG).getView();
        ViewPager pager = tournament.findViewById(R.id.game_tournament_pager);
        // the server's banners, the page list repeating them ten times
        assertTrue(Waits.until(() -> pager.getAdapter().getCount() > 0, 15000));
        assertEquals(0, pager.getAdapter().getCount() % 10);

        // with the lobby's money config loaded, level 1 is below the stand-in's tournament_level 2:
        // a tournament cards game starts
        assertTrue(Waits.until(() -> !((Map<?, ?>) ReflectionHelpers.getField(MoneyEngine.getInstance(), "gameMoney")).isEmpty(), 15000));
        // The button is clicked only after the reflected gameMoney map is non-empty, because the
        // level check needs the loaded money config.
        tournament.findViewById(R.id.game_tournament_btn_ok).performClick();
        Intent play = Waits.nextStartedActivity(10000);
        assertNotNull(play);
        assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
        // The started game must carry the tournament flag and the cards content.
        assertTrue(play.getBooleanExtra(GamePlayActivity.TOURNAMENT, false));
        assertEquals(LearnContent.CARDS, play.getSerializableExtra(GamePlayActivity.CONTENT_ID));

        // 150 points lift the player to level 2.5; unpaid, the same button opens the premium screen
        upload(150);
        // The same me object is checked right after the upload, so the upload's result must have
        // raised its game_level to at least 2.
        assertTrue(me.game_level >= 2);
        // The same button, now at or above the level and without payment, must route to the
        // premium screen instead of a game.
        tournament.findViewById(R.id.game_tournament_btn_ok).performClick();
        Intent premium = Waits.nextStartedActivity(10000);
        assertNotNull(premium);
        assertEquals(PremiumSubscriptionsActivity.class.getName(), premium.getComponent().getClassName());

        // the game started below the level is played out (the stand-in's bot wins it) and counts in
        // this week's tournament ratings, which the rating screen shows once switched to tournaments
        Robolectric.buildActivity(GamePlayActivity.class, play).setup();
        // The store must hold exactly one game; 60 s leaves time for a whole game to be played.
        assertTrue(Waits.until(() -> standInStore().getAsJsonArray("games").size() == 1, 60000));
        assertEquals(1, standInStore().getAsJsonArray("games").get(0).getAsJsonObject().get("is_tournament").getAsInt());
        // Built without an intent, the rating screen opens on its default view, and clicking
        // rTournament switches it to tournament ratings.
        GameRatingActivity rating = Robolectric.buildActivity(GameRatingActivity.class).setup().get();
        RecyclerView rv = rating.findViewById(R.id.game_rating_content_rv);
        rating.findViewById(R.id.rTournament).performClick();
        // Three children: the tournament title, then one row for each of the two players in that
        // game.
        assertTrue(Waits.until(() -> rv.getChildCount() == 3
                && rv.getAdapter().getItemViewType(0) == GameRatingAdapter.TOURNAMENT_TITLE_TYPE, 15000));
        assertEquals("Robot", text(rv.getChildAt(1), R.id.item_game_rating_tournament_name));
        assertEquals("1", text(rv.getChildAt(1), R.id.item_game_rating_tournament_victories));
        assertEquals(me.user_name, text(rv.getChildAt(2), R.id.item_game_rating_tournament_name));
        assertEquals("0", text(rv.getChildAt(2), R.id.item_game_rating_tournament_victories));
    }
}
