/*
 * Connects the graph's GameServerClient to a local socket.io game server and plays the lobby
 * handshake, then a full game through ServerClientSource. Every incoming event is recorded. lobby
 * answers auth with the user settings, acknowledges the user reply and keeps the statistic.
 * Callbacks fill volatile and copy-on-write fields that the test thread polls with Waits.until.
 * @After unsubscribes and disconnects, so each test starts from a closed connection.
 */
package ru.fenranor.lingo.common.clients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import io.socket.client.Ack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.game.game.AuthUser;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Ready;
import ru.fenranor.lingo.game.game.model.Slide;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

import rx.Subscription;

/**
 * The graph's game server client against the stand-in socket.io server (stubs/server/game.js): the
 * lobby's auth handshake, and one game against the bot through ServerClientSource. The bot game
 * takes about 9 ticks (LINGO_GAME_TICK_MS in the environment of mvn shortens them).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GameServerClientTest {
    /**
     * These are sent as the UI and dictionary language ids in AuthUser; DICTIONARY is also each
     * answer's language_id.
     */
    private static final int UI_LANGUAGE = 1;
    private static final int DICTIONARY = 2;

    /**
     * These are filled from the subscription callbacks while the test thread reads them, hence the
     * copy-on-write lists and the volatile fields.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final List<Throwable> failures = new CopyOnWriteArrayList<>();
    private GameServerClient client;
    private Gson gson;
    private Subscription subscription;
    private volatile User me;
    private volatile Statistic statistic;

    @Before
    public void graph() {
        StandInServers.baseUrl();
        AppComponent graph = LingoApp.getInstance().getGraph();
        client = graph.getGameServerClient();
        gson = graph.getGson();
    }

    @After
    public void disconnect() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Blocks until the disconnect completes.
        client.disconnect().toBlocking().single();
    }

    @Test
    public void clientFromTheGraphAnswersAuthAcknowledgesTheUserAndGetsStatistic() {
        // Each event name is logged before lobby handles it; subscribe() starts every send, and
        // its result is ignored.
        subscription = client.connect().subscribe(response -> {
            events.add(response.getEvent());
            lobby(response, (event, content) -> client.send(event, content).subscribe());
        }, failures::add);

        // Polls until the statistic event has been stored or the limit runs out; the message then
        // lists the events and failures seen.
        boolean acknowledged = Waits.until(() -> statistic != null, 15000);
        assertTrue("events: " + events + failures, acknowledged);
        assertTrue(me.game_token.length() > 0);
        assertTrue(statistic.users_online >= 1);
        assertEquals(List.of(), failures);
    }

    @Test
    public void serverClientSourcePlaysOneGameAgainstTheBot() {
        ServerClientSource source = new ServerClientSourceImpl().provide(client, gson);
        AtomicReference<Game> finished = new AtomicReference<>();
        subscription = source.connect().subscribe(response -> {
            String event = response.getEvent();
            events.add(event);
            // lobby returns true only after acknowledging the user reply, so READY is sent once
            // the player is known.
            if (lobby(response, (e, content) -> source.send(e, content).subscribe())) {
                source.send(GameServer.Event.READY, new Ready(LearnContent.CARDS, 0, 0)).subscribe();
            } else if (event.equals("game")) {
                // The first argument is the game JSON, parsed into Game.Callback for its game.
                Game game = source.transformContent(response.getArgs()[0].toString(), Game.Callback.class)
                        .toBlocking().single().game;
                // The game has as many card modes as slides.
                assertEquals(game.card_modes.length(), game.slides.size());
                for (Slide slide : game.slides) {
                    // One answer is sent per slide, keyed by the token from the user reply.
                    Answer answer = new Answer();
                    answer.game_token = me.game_token;
                    answer.language_id = DICTIONARY;
                    answer.slide_id = String.valueOf(slide._id);
                    answer.answer = 1;
                    source.send(GameServer.Event.ANSWER, answer).subscribe();
                }
            } else if (event.equals("finish")) {
                Game game = source.transformContent(response.getArgs()[0].toString(), Game.Callback.class)
                        .toBlocking().single().game;
                // Setting finished ends the wait below.
                finished.set(source.normalizeGame(game, me).toBlocking().single());
            }
        }, failures::add);

        boolean done = Waits.until(() -> finished.get() != null, 60000);
        assertTrue("events: " + events + failures, done);
        // Keeps only ready, game and finish in arrival order, so each must appear exactly once and
        // in that order.
        assertEquals(List.of("ready", "game", "finish"), events.stream()
                .filter(List.of("ready", "game", "finish")::contains).collect(Collectors.toList()));
        Game game = finished.get();
        // The user wins against the bot, whose token starts with "iamabot", and after
        // normalizeGame the user's entry is first in users.
        assertEquals(me.game_token, game.winner);
        assertTrue(game.looser.startsWith("iamabot"));
        assertEquals(me.game_token, game.users.get(0).game_token);
        assertEquals(List.of(), failures);
    }

    /** The lobby's part: answers auth with the user, acknowledges the user reply; true once acknowledged. */
    private boolean lobby(GameServerResponse response, BiConsumer<GameServer.Event, Object> send) {
        switch (response.getEvent()) {
            case "auth":
                send.accept(GameServer.Event.USER, new AuthUser(UI_LANGUAGE, DICTIONARY, 0));
                return false;
            case "user":
                // The reply's first argument is the user JSON and its second the Ack, which is
                // called with 1 before returning true.
                me = gson.fromJson(response.getArgs()[0].toString(), User.Callback.class).user;
                ((Ack) response.getArgs()[1]).call(1);
                return true;
            case "statistic":
                // Storing the statistic is what the first test waits for.
                statistic = gson.fromJson(response.getArgs()[0].toString(), Statistic.class);
                return false;
            default:
                return false;
        }
    }
}
