package ru.fenranor.lingo.game_invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_play.GameTest;
import ru.fenranor.lingo.game_profile.GameProfileActivity;
import ru.fenranor.lingo.testing.Waits;

/**
 * Invites between the app (the lobby's invite list and GameInviteDialog) and a second player, a raw
 * socket.io client, on the game stand-in: the app's game client is static, so two app clients can't
 * share a JVM.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteTest {

    /** The second player: authenticates as "Peer" and records the events it gets. */
    static class Peer {
        /**
         * Only ready and game events are recorded; the list is written on socket threads and read
         * by the test thread, hence a copy-on-write list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        final Socket socket;
        /**
         * The peer's game token; the app's chooser and its accept intent both name the peer by it.
         */
        volatile String token;
        volatile JSONObject inviter;
        /**
         * Left unanswered until the test calls it, which is what decides whether the invite is
         * accepted.
         */
        volatile Ack inviteAck;

        Peer() throws Exception {
            IO.Options options = new IO.Options();
            // forceNew gives this socket its own manager, so it does not share a connection with
            // any other socket.io client in the JVM.
            options.forceNew = true;
            // the app's own game server address (the stand-in the run listener started)
            socket = IO.socket(ServerAddress.of("https://api.wordplay.example:4430/"), options);
            // Answers the server's auth with the user data that names this player Peer.
            socket.on("auth", a -> socket.emit("user", json("{user_name:'Peer', user_language:2, dict_language:3, version:5}")));
            socket.on("user", a -> {
                // Keeps the game token from the server's user reply, then acknowledges the reply
                // with 1.
                token = ((JSONObject) a[0]).optJSONObject("user").optString("game_token");
                ((Ack) a[1]).call(1);
            });
            // Stores the invite and its ack without answering, so each test chooses the answer
            // itself.
            socket.on("invite", a -> {
                inviter = (JSONObject) a[0];
                inviteAck = (Ack) a[1];
            });
            // The loop variable is fresh in each pass, so each handler appends its own event name.
            for (String event : new String[] {"ready", "game"}) {
                socket.on(event, a -> events.add(event));
            }
            socket.connect();
            // The constructor returns only after the peer has a token, which every test relies on.
            assertTrue("the peer got no game user", Waits.until(() -> token != null, 10000));
        }
    }

    private Peer peer;

    @After
    public void disconnect() {
        if (peer != null) {
            peer.socket.disconnect();
        }
        // Blocks until the app's client has disconnected, so the next test starts on a fresh
        // connection.
        LingoApp.getInstance().getGraph().getGameServerClient().disconnect().toBlocking().single();
    }

    /**
     * Turns the checked JSONException into an unchecked one; org.json accepts the unquoted keys
     * and single quotes used in these literals.
     */
    static JSONObject json(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The lobby with the peer online; the app picks the peer from its invite list and chooses flashcards. */
    private GamePlayActivity inviteThePeerFromTheList() throws Exception {
        GameProfileActivity lobby = GameTest.openLobby();
        peer = new Peer();
        TextView online = lobby.findViewById(R.id.gamesOnlineView).findViewById(R.id.textViewOnline);
        // Two players online means the app and the peer are both connected.
        assertTrue("online counter " + online.getText(), Waits.until(() -> online.getText().toString().equals("2"), 10000));

        lobby.showInviteFrame(); // the strip's invite item (LobbyTest clicks it)
        View[] row = new View[1];
        // The fragment or its view may not exist yet, so the check returns false until the list is
        // there.
        assertTrue("the invite list does not show the peer", Waits.until(() -> {
            GameInviteFragment f = (GameInviteFragment) lobby.getSupportFragmentManager().findFragmentByTag("GameInviteFragment");
            RecyclerView list = f == null || f.getView() == null ? null : f.requireView().findViewById(R.id.game_invite_rv);
            // the app lists the players online but itself
            return list != null && list.getChildCount() == 1
                    && GameTest.text(row[0] = list.getChildAt(0), R.id.item_game_invite_name).equals("Peer");
        }, 10000));
        // Invites the peer through the button on its row.
        row[0].findViewById(R.id.item_game_invite_btn).performClick();

        GameChooseGamesFragment[] chooser = new GameChooseGamesFragment[1];
        // The chooser that belongs to this invite is the resumed one that holds the peer's token.
        assertTrue("no chooser for the invite", Waits.until(() -> (chooser[0] = (GameChooseGamesFragment) GameTest.find(
                lobby.getSupportFragmentManager(), f -> f instanceof GameChooseGamesFragment && f.isResumed()
                        && peer.token.equals(((GameChooseGamesFragment) f).getToken()))) != null, 10000));
        chooser[0].requireView().findViewById(R.id.game_choose_games_flashcards).performClick();
        Intent intent = Waits.nextStartedActivity(10000);
        assertNotNull("the chooser started no game", intent);
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();

        // The invite reaches the peer only after the game screen starts; it must carry the app's
        // own game token.
        assertTrue("the peer got no invite", Waits.until(() -> peer.inviter != null, 10000));
        assertEquals(GameController.getInstance().getUser().game_token, peer.inviter.getString("game_token"));
        return game;
    }

    /** The game began (the wait frame gone) against the named opponent. */
    private static void assertGameAgainst(GamePlayActivity game, String opponent) {
        // The game begins when the wait frame is hidden; the opponent's name and the cards are
        // checked afterwards.
        assertTrue("the game never began", Waits.until(() -> game.findViewById(R.id.frameWait).getVisibility() == View.GONE, 20000));
        assertEquals(opponent, GameTest.text(game.getWindow().getDecorView(), R.id.game_content_profile_name_1));
        assertTrue("no cards", Waits.until(() -> GameTest.cards(game).getCount() > 0, 10000));
    }

    @Test
    public void appInvitesThePeerFromItsListAndBothGamesStartOnceAccepted() throws Exception {
        GamePlayActivity game = inviteThePeerFromTheList();
        peer.inviteAck.call(1);
        assertGameAgainst(game, "Peer");
        assertTrue("peer events " + peer.events, Waits.until(() -> peer.events.contains("game"), 10000));
    }

    @Test
    public void rejectedInviteFallsBackToANormalSearchAndGetsTheBot() throws Exception {
        GamePlayActivity game = inviteThePeerFromTheList();
        // Rejecting makes the app fall back to a normal search, which only the bot answers.
        peer.inviteAck.call(0);
        assertGameAgainst(game, "Robot");
        // The peer took part in no game, so it got neither a ready nor a game event.
        assertEquals(List.of(), peer.events);
    }

    @Test
    public void peerInvitesTheAppTheDialogAcceptsAndBothGamesStart() throws Exception {
        GameProfileActivity lobby = GameTest.openLobby();
        peer = new Peer();
        // The peer invites the app by the app's own game token.
        peer.socket.emit("invite", json("{game_token:'" + GameController.getInstance().getUser().game_token + "'}"));

        DialogFragment[] invite = new DialogFragment[1];
        assertTrue("no invite dialog", Waits.until(() -> (invite[0] = (DialogFragment) lobby.getSupportFragmentManager()
                .findFragmentByTag("GameInviteDialog")) != null && invite[0].getDialog() != null, 10000));
        Dialog dialog = invite[0].getDialog();
        assertEquals("Peer", ((TextView) dialog.findViewById(R.id.dialog_game_invite_profile_name)).getText().toString());
        dialog.findViewById(R.id.dialog_game_invite_btn_accept).performClick();

        // Read without a wait, so accepting must start the game within the click itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("accepting started no game", intent);
        // The game intent carries the peer's token, so the app joins the peer's game and does not
        // start a search.
        assertEquals(peer.token, intent.getStringExtra(GamePlayActivity.ACCEPT_TOKEN));
        GamePlayActivity game = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        assertGameAgainst(game, "Peer");
        assertTrue("peer events " + peer.events, Waits.until(() -> peer.events.contains("game"), 5000));
    }
}
