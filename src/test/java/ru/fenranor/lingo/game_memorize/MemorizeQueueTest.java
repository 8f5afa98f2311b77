package ru.fenranor.lingo.game_memorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ru.fenranor.lingo.game_memorize.MemorizeTest.answer;
import static ru.fenranor.lingo.game_memorize.MemorizeTest.memorizeScores;
import static ru.fenranor.lingo.game_memorize.MemorizeTest.start;
import static ru.fenranor.lingo.game_memorize.MemorizeTest.unlocked;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.game_play.GameTest;
import ru.fenranor.lingo.testing.StandInServers;
import ru.fenranor.lingo.testing.Waits;

/** A memorize score made while the server is down stays queued on the device and is sent after the next game. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MemorizeQueueTest {
    /** The app reaches the stand-in through this door; closed, nothing listens on its port (connection refused). */
    private static Door door;

    @BeforeClass
    public static void servers() throws IOException {
        // the app reads lingo.server once, when it builds its clients: so the server "stops" behind a door instead
        door = new Door(URI.create(StandInServers.baseUrl()).getPort());
        // Set in class setup, before openLobby makes the app build its clients, so the app only
        // ever talks through the door.
        System.setProperty(ServerAddress.PROPERTY, "http://127.0.0.1:" + door.port);
    }

    @Test
    public void aScoreMadeWhileTheServerIsDownIsSentWithTheNextGame() throws Exception {
        int before = memorizeScores().length();
        GameMemorizeActivity game = start(GameTest.chooseCards(GameTest.openLobby(), GameChooseGamesFragment.GAME_MEMORIZE_TYPE));
        // Closed after the game starts and before any answer, so the game still loads and only the
        // score's send fails.
        door.close();
        answer(game, true);
        answer(game, true);
        View end = quit(game);
        // Two right answers at ten points each make 20.
        assertEquals("20", GameTest.text(end, R.id.game_play_end_score_0));
        assertEquals("nothing reached the server", before, memorizeScores().length());
        // The unsent score is held as one stored request on the device.
        assertEquals("the score is not queued", 1, MemorizeScore.Request.restoreAll().size());

        door.open();
        // This wait is not asserted; the click follows either way.
        Waits.until(() -> end.findViewById(R.id.game_play_end_play_again).isEnabled(), 5000);
        end.findViewById(R.id.game_play_end_play_again).performClick();
        GameMemorizeActivity again = start(Waits.nextStartedActivity(5000));
        answer(again, true);
        assertEquals("10", GameTest.text(quit(again), R.id.game_play_end_score_0));

        JSONArray scores = memorizeScores();
        List<Integer> sent = new ArrayList<>();
        // Collects only the scores added since the start of the test.
        for (int i = before; i < scores.length(); i++) {
            sent.add(scores.getJSONObject(i).getInt("score"));
        }
        // Sorted because the queued score and the new one may reach the server in either order.
        sent.sort(null);
        assertEquals(List.of(10, 20), sent);
        // An empty queue shows that the queued score was removed once it had been sent.
        assertEquals(0, MemorizeScore.Request.restoreAll().size());
    }

    /** Back during play and "yes": the game ends where it is. */
    private static View quit(GameMemorizeActivity game) {
        // The card must be unlocked first, so the back press acts on the running game.
        unlocked(game);
        game.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return GameTest.endScreen(game, 20000);
    }

    /** A loopback port that passes every connection through to the stand-in while open. */
    private static final class Door {
        final int target;
        /**
         * Chosen once by the constructor and reused by open(), so the app's address stays the
         * same.
         */
        final int port;
        private ServerSocket listening;
        /**
         * The accepting side of each live relay, so close() can cut connections that are already
         * open.
         */
        private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

        Door(int target) throws IOException {
            this.target = target;
            // Port 0 picks any free port; the door listens only on the loopback address with a
            // backlog of 50.
            listening = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            port = listening.getLocalPort();
            listen(listening);
        }

        void open() throws IOException {
            listening = new ServerSocket();
            // Must be set before bind, so the old port can be bound again while closed connections
            // are still lingering.
            listening.setReuseAddress(true);
            listening.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            listen(listening);
        }

        void close() throws IOException {
            // Closing the listening socket makes the blocked accept throw, which ends that
            // listener's loop.
            listening.close();
            // Closing the live sockets also breaks connections the app already had open, so no
            // request gets through a closed door.
            for (Socket s : sockets) {
                s.close();
            }
        }

        private void listen(ServerSocket server) {
            daemon(() -> {
                try {
                    while (true) {
                        Socket in = server.accept();
                        Socket out = new Socket(InetAddress.getLoopbackAddress(), target);
                        pipe(in, out);
                        pipe(out, in);
                    }
                } catch (IOException closed) {
                    // the door is closed
                }
            });
        }

        private void pipe(Socket from, Socket to) {
            sockets.add(from);
            daemon(() -> {
                try {
                    // Copies bytes until end of stream or an error on either socket.
                    from.getInputStream().transferTo(to.getOutputStream());
                } catch (IOException ignored) {
                    // either side went away
                } finally {
                    try {
                        // Closes both ends, so the pipe running the other way also stops.
                        from.close();
                        to.close();
                    } catch (IOException ignored) {
                    }
                    sockets.remove(from);
                }
            });
        }

        private static void daemon(Runnable r) {
            Thread t = new Thread(r, "memorize-test-door");
            // Daemon threads do not keep the JVM alive after the tests finish.
            t.setDaemon(true);
            t.start();
        }
    }
}
