package ru.fenranor.lingo.game_memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_play.GameTest;
import ru.fenranor.lingo.lesson_content.LessonContentFragment;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** The offline memorize game from the chooser: answers, score, end screen, the score sent to the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemorizeTest {
    @BeforeClass
    public static void servers() {
        // the Robolectric sandbox holds its own copy of this helper: asked before the app builds its clients, it
        // points them at the stand-in the test reads (asked only afterwards, it starts another one the app never saw)
        StandInServers.baseUrl();
    }

    @Test
    public void memorizeGameFromTheChooserScoresTheAnswersAndSendsTheScore() throws Exception {
        // The store is shared across tests; the new score is expected at index `before`.
        int before = memorizeScores().length();
        GameMemorizeActivity game = start(GameTest.chooseCards(GameTest.openLobby(), GameChooseGamesFragment.GAME_MEMORIZE_TYPE));
        LessonContentFragment cards = GameTest.cards(game);
        int count = cards.getCount();
        int wrong = 0;
        for (int i = 0; i < count; i++) {
            // Every tenth card, starting with the first, is answered wrong. For 25 cards, cards 0,
            // 10 and 20 are wrong, so wrong = 3.
            if (i % 10 == 0) { // wrong first: the card turns into a flashcard, Next brings it back, then right for no points
                answer(game, false);
                unlocked(game);
                cards.requireView().findViewById(R.id.tvNext).performClick();
                wrong++;
            }
            answer(game, true);
        }

        View end = GameTest.endScreen(game, 20000);
        // 10 points for each card right on the first try: 25 cards with 3 wrong give 220.
        int score = 10 * (count - wrong);
        assertEquals(String.valueOf(score), GameTest.text(end, R.id.game_play_end_score_0));
        // Integer division truncates: 22 of 25 gives 88.
        assertEquals(game.getString(R.string.game_play_end_percents, 100 * (count - wrong) / count), GameTest.text(end, R.id.game_play_end_percents));
        assertEquals(View.VISIBLE, end.findViewById(R.id.game_play_end_lose).getVisibility());
        assertTrue("the score never reached the server", Waits.until(() -> memorizeScores().length() == before + 1, 5000));
        JSONObject sent = memorizeScores().getJSONObject(before);
        assertEquals(score, sent.getInt("score"));
        assertEquals(wrong, sent.getInt("wrongs"));
    }

    static GameMemorizeActivity start(Intent intent) {
        assertNotNull("no game started", intent);
        assertEquals(GameMemorizeActivity.class.getName(), intent.getComponent().getClassName());
        GameMemorizeActivity game = Robolectric.buildActivity(GameMemorizeActivity.class, intent).setup().get();
        // the 3-tick countdown, then the cards
        assertTrue("the game never began", Waits.until(() -> game.findViewById(R.id.frameWait).getVisibility() == View.GONE, 20000));
        return game;
    }

    /**
     * The time of the previous answer. It is static, so it carries over between tests in the same
     * class loader.
     */
    private static int last;

    /** Answers the shown card as a user can: once the card is unlocked, in a new second (answers are debounced by wall-clock seconds). */
    static void answer(GameMemorizeActivity game, boolean right) {
        unlocked(game);
        // An answer in the same wall-clock second as the last one would be dropped, so this waits
        // for the next second.
        assertTrue(Waits.until(() -> Helper.timestamp() > last, 2000));
        last = Helper.timestamp();
        LessonContentFragment cards = GameTest.cards(game);
        if (right) {
            cards.onCorrect();
        } else {
            cards.onWrong();
        }
    }

    static void unlocked(GameMemorizeActivity game) {
        // With the looper paused, the main looper's clock moves only when advanced by hand; 1.5 s
        // lets the mark's animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // the right/wrong mark's animation
        assertTrue("the card stays locked", Waits.until(() -> game.findViewById(R.id.frameLock).getVisibility() != View.VISIBLE, 5000));
    }

    /** The memorize scores the stand-in holds (asked of it directly). */
    static JSONArray memorizeScores() {
        try (InputStream in = new URL(StandInServers.baseUrl() + "/stand-in/store").openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("memorize");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
