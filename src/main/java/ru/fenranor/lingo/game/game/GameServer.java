/*
 * Keeps one process-wide Socket.IO connection to the game server and translates between its events
 * and the app's game model objects. connect builds the socket, then setupSocket attaches a
 * SystemEvent listener for each connection-level event name and a CallbackCollector for each
 * Event, and only after that is the socket connected. Outgoing requests go through send, which
 * turns a model object into JSON with Gson and emits it under the lowercased Event name, with an
 * AckCollector for the server's reply. Incoming events are parsed and routed to Callback1,
 * Callback2 or the subscribed SystemCallback list, and each handled event is also pushed raw into
 * the optional PublishSubject. Delayed READY messages run on a background thread managed by Delay.
 */
package ru.fenranor.lingo.game.game;

import com.google.gson.Gson;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import ru.fenranor.lingo.common.clients.GameServerResponse;
import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game.game.model.AckResult;
import ru.fenranor.lingo.game.game.model.Answer;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Ready;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.Status;
import ru.fenranor.lingo.game.game.model.Success;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.model.LearnContent;

import rx.subjects.PublishSubject;

public class GameServer {
    private static final String TAG =  GameServer.class.toString();
    /**
     * Eager singleton returned by getInstance; because the socket field is static, any instance
     * works on the same connection.
     */
    private static GameServer instance = new GameServer();
    /**
     * Null until the first connect, then replaced as a whole by connect; other methods read it
     * without locking, so each null check guards against the first-connect case.
     */
    private volatile static Socket socket;
    private int connection_id = 0;

    private boolean invite = false;

    /**
     * Single slot for account-level events (user, statistic, auth, invite); setting it replaces
     * the previous listener, and while it is null those events are parsed and then dropped.
     */
    private Callback1 callback1;
    /**
     * Single slot for game-round events; like callback1, a null value means the collector skips
     * the call.
     */
    private Callback2 callback2;
    /**
     * Listeners for connection state changes; subscribe keeps duplicates out, so each listener is
     * notified once per event.
     */
    private List<SystemCallback> systemCallbacks = new ArrayList<>();

    /**
     * Game token of the latest invite, whether sent by sendInvite or received as INVITE; an
     * incoming DECLINE_INVITE is surfaced only when its token equals this value.
     */
    private String inviteToken = "";

    private Gson gson = new Gson();
    /**
     * Optional sink that receives the name and raw arguments of each dispatched event.
     */
    private PublishSubject<GameServerResponse> subject;

    public static GameServer getInstance() {
        return instance;
    }

    /**
     * Receives account-level server events; onInvite gets the server's Ack so the receiver can
     * answer the invite itself.
     */
    public interface Callback1 {
        void onInvite(User user, Ack ack);

        void onStatistic(Statistic statistic);

        void onAuth();

        void onUser(User user);
    }

    /**
     * Receives events of a running game, each already decoded into a model object.
     */
    public interface Callback2 {
        void onUserStatus(User.Status status);

        void onReady(Game game);

        void onGame(Game game);

        void onAnswer(Answer answer);

        void onTimer(Game.Small smallGame);

        void onFinish(Game game);

        void onInviteCancel(String gameToken);

        void onReset();

        void onAnswerResult(Answer.Result result);
    }

    /**
     * Receives socket connection lifecycle changes, fed by SystemEvent.
     */
    public interface SystemCallback {
        void onConnect();

        void onConnecting();

        void onConnectError();

        void onDisconnect();

        void onReconnect();

        void onReConnecting();

        void onReconnectError();

        void onReconnectAttempt(int a);

    }

    /**
     * Constants double as Socket.IO event names through toString, e.g. ACCEPT_INVITE is both
     * emitted and listened for as "accept_invite".
     */
    public enum Event {
        USER, STATISTIC, TIMER,
        GAME, ANSWER, STATUS,
        INVITE, READY, WRONG,
        RESET, FINISH, SUCCESS,
        DECLINE_INVITE, ACCEPT_INVITE,
        SET_STATUS, AUTH;

        @Override
        public String toString() {
            return super.toString().toLowerCase();
        }
    }

    /**
     * Must run after the socket is created and before socket.connect, so no event arrives before
     * its listener exists.
     */
    private void setupSocket() {
        List<String> systems = new ArrayList<>();
        systems.add("open");
        systems.add("close");
        systems.add("packet");
        systems.add("error");
        systems.add("reconnect");
        systems.add("reconnect_error");
        systems.add("reconnect_failed");
        systems.add("reconnect_attempt");
        systems.add("transport");
        systems.add("connect");
        systems.add("disconnect");
        systems.add("connect_error");
        systems.add("upgradeError");
        systems.add("flush");
        systems.add("drain");
        systems.add("handshake");
        systems.add("upgrading");
        systems.add("upgrade");
        systems.add("packet");
        systems.add("packetCreate");
        systems.add("heartbeat");
        systems.add("data");

        // Connection-level names go to SystemEvent, which reacts to only a few of them but
        // forwards each one to the subject.
        for (String s : systems) {
            socket.on(s, new SystemEvent(s));
        }

        // Every Event gets a listener, including outgoing-only names such as WRONG, SUCCESS and
        // SET_STATUS; these have no case in the switch and only reach the subject.
        for (Event e : Event.values()) {
            socket.on(e.toString(), new CallbackCollector(e));
        }

    }

    /**
     * Opens a fresh connection unless one is already live; IO.socket may throw URISyntaxException,
     * which is passed to the caller.
     */
    public void connect() throws URISyntaxException {
        if (socket != null && socket.connected()) {
            return;
        }

        // A socket that exists but is not connected is shut down and dropped, so its old listeners
        // stop firing before a new socket is built.
        if (socket != null) {
            socket.disconnect();
            socket.close();
            socket = null;
        }

        TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    @Override
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[0];
                    }

                    @Override
                    public void checkClientTrusted(
                            java.security.cert.X509Certificate[] certs, String authType)
                            throws
                            CertificateException {
                        if (certs.length > 0) {
                            certs[0].checkValidity();
                        }
                    }

                    @Override
                    public void checkServerTrusted(
                            java.security.cert.X509Certificate[] certs, String authType)
                            throws
                            CertificateException {
                        if (certs.length > 0) {
                            certs[0].checkValidity();
                        }
                    }
                }
        };

        try {
            SSLContext mySSLContext = SSLContext.getInstance("TLS");
            mySSLContext.init(null, trustAllCerts, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        IO.Options options = new IO.Options();
        // forceNew makes IO.socket build a new Manager rather than reuse a cached one for the same
        // address; timeout is the connection timeout in milliseconds.
        options.forceNew = true;
        options.timeout = 10000L;

        socket = IO.socket(ServerAddress.of("https://game.example:4430/"), options);

        // Clears any listeners already on the new socket, so setupSocket leaves exactly one
        // listener per event name.
        socket.off();

        setupSocket();

        socket.connect();

        connection_id = (int)Math.round(Math.random() * 1000000);
    }

    /**
     * Only disconnects and keeps the reference, so a later connect sees a non-null, unconnected
     * socket and replaces it.
     */
    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
        }
    }

    /**
     * Returns false both before the first connect and after disconnect.
     */
    public boolean isConnected() {
        if (socket == null) {
            return false;
        }
        return socket.connected();
    }

    /**
     * Does nothing before the first connect. The object is serialized by Gson and reparsed as a
     * JSONObject for emit; new Object() serializes to "{}", giving an empty payload. Output that
     * is not a JSON object makes JSONObject throw, and the exception is only logged, so nothing is
     * emitted.
     */
    public void send(final Event e, Object o) {
        if (socket == null) {
            return;
        }

        String json = gson.toJson(o);

        try {
            JSONObject jsonObject = new JSONObject(json);

            socket.emit(e.toString(), jsonObject, new AckCollector(e, new ICommand<AckResult>() {
                @Override
                public void execute(AckResult r) {
                    // An ack code of 0 means success; any other code ends handling without a
                    // callback.
                    if (r.code != 0) {
                        return;
                    }

                    // A successful INVITE acknowledgement resets the game state through callback2.
                    if (e.equals(Event.INVITE)) {
                        callback2.onReset();
                    }
                }
            }));
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    public void sendAccept(User.Token token) {
        send(Event.ACCEPT_INVITE, token);
    }

    public void sendAnswer(Answer answer) {
        send(Event.ANSWER, answer);
    }

    public void sendDecline(User.Token token) {
        send(Event.DECLINE_INVITE, token);
    }

    /**
     * Stores the game token so a later DECLINE_INVITE for this invite reaches onInviteCancel.
     */
    public void sendInvite(User.Token token) {
        send(Event.INVITE, token);
        inviteToken = token.game_token;
    }

    /**
     * Sends READY with an empty "{}" payload.
     */
    public void sendReady() {
        send(Event.READY, new Object());
    }

    public void sendReady(LearnContent question, int group_id, int is_tournament) {
        Ready ready = new Ready(question, group_id, is_tournament);
        send(Event.READY, ready);
    }

    /**
     * Group id is fixed at 0 and the tournament flag is sent as 1 or 0; time is in milliseconds
     * and runs in Delay's 100 ms steps.
     */
    public void sendReadyDelay(final LearnContent question, int time, final boolean is_tournament) {
        Delay.start(time, new ICommand<Void>() {
            @Override
            public void execute(Void a) {
                sendReady(question, 0, is_tournament ? 1 : 0);
            }
        });
    }

    /**
     * Same as the overload above but with an explicit group id for the Ready payload.
     */
    public void sendReadyDelay(final LearnContent question, final int group_id, int time, final boolean is_tournament) {
        Delay.start(time, new ICommand<Void>() {
            @Override
            public void execute(Void a) {
                sendReady(question, group_id, is_tournament ? 1 : 0);
            }
        });
    }

    /**
     * Flags any pending delayed READY to stop before asking the server to reset.
     */
    public void sendReset() {
        Delay.stop();
        send(Event.RESET, new Object());
    }

    public void sendStatus(Status status) {
        send(Event.SET_STATUS, status);
    }

    /**
     * Replies only when the success needs one, and the reply carries only success_id.
     */
    public void sendSuccess(Success success) {
        if (success.isNeedReply()) {
            Success send_success = new Success(success.success_id);
            send(Event.SUCCESS, send_success);
        }
    }

    public void sendUser(AuthUser user) {
        send(Event.USER, user);
    }

    public void sendWrong() {
        send(Event.WRONG, new Object());
    }

    public void setCallback1(Callback1 callback1) {
        this.callback1 = callback1;
    }

    public void setCallback2(Callback2 callback2) {
        this.callback2 = callback2;
    }

    public void setSubject(PublishSubject<GameServerResponse> subject) {
        this.subject = subject;
    }

    /**
     * Membership is checked with equals, so subscribing the same listener twice has no effect.
     */
    public void subscribe(SystemCallback systemCallback) {
        if (systemCallbacks.contains(systemCallback)) {
            return;
        }
        systemCallbacks.add(systemCallback);
    }

    /**
     * Removing a listener that was never subscribed is a no-op.
     */
    public void unSubscribe(SystemCallback systemCallback) {
        if (!systemCallbacks.contains(systemCallback)) {
            return;
        }
        systemCallbacks.remove(systemCallback);
    }

    /**
     * One instance per Event; it decodes the first argument's JSON text into that event's model
     * type and routes it to the matching callback.
     */
    private class CallbackCollector implements Ack, Emitter.Listener {
        private Event event;

        public CallbackCollector(Event event) {
            this.event = event;
        }

        @Override
        public void call(Object... args) {
            // A call with no arguments, or with only an Ack, carries no payload and is ignored
            // without reaching the subject; AUTH, RESET and ACCEPT_INVITE are exempt because their
            // handlers read no payload.
            if ((args.length == 0 || (args.length == 1 && (args[args.length - 1] instanceof Ack)))
                    && event != Event.AUTH && event != Event.RESET && event != Event.ACCEPT_INVITE) {
                // ack collector
                return;
            }
            switch (event) {
                case USER:
                    // The payload is wrapped in User.Callback; after the user is delivered, the
                    // trailing Ack is answered with 1.
                    User.Callback userCallback = gson.fromJson(args[0].toString(), User.Callback.class);
                    if (callback1 != null) {
                        callback1.onUser(userCallback.user);
                    }
                    ((Ack) args[args.length - 1]).call(1);
                    break;
                case STATISTIC:
                    Statistic statistic = gson.fromJson(args[0].toString(), Statistic.class);
                    if (callback1 != null) {
                        callback1.onStatistic(statistic);
                    }
                    break;
                case AUTH:
                    if (callback1 != null) {
                        callback1.onAuth();
                    }
                    break;
                case INVITE:
                    // The token is saved before callback1 sees the invite, and the trailing Ack is
                    // handed over so the listener decides how to answer.
                    User invite = gson.fromJson(args[0].toString(), User.class);
                    Ack ack = (Ack) args[args.length - 1];

                    inviteToken = invite.game_token;

                    if (callback1 != null) {
                        callback1.onInvite(invite, ack);
                    }
                    break;
                case DECLINE_INVITE:
                    User.Token token = gson.fromJson(args[0].toString(), User.Token.class);
                    // Only a decline matching the latest invite token is surfaced; others are
                    // ignored.
                    if (inviteToken.equals(token.game_token)) {
                        if (callback2 != null) {
                            callback2.onInviteCancel(token.game_token);
                        }
                    }
                    break;
                case ACCEPT_INVITE:
                    if (callback2 != null) {
                        // An accept carries no game data, so onReady receives null.
                        callback2.onReady(null);
                    }
                    break;

                case READY:
                    Game.Callback readyCallback = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if (callback2 != null) {
                        callback2.onReady(readyCallback.game);
                    }
                    break;
                case GAME:
                    Game.Callback gameCallback = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if (callback2 != null) {
                        callback2.onGame(gameCallback.game);
                    }
                    break;
                case ANSWER:
                    Answer.Callback answerCallback = gson.fromJson(args[0].toString(), Answer.Callback.class);
                    if (callback2 != null) {
                        callback2.onAnswer(answerCallback.game);
                    }
                    break;
                case TIMER:
                    // Timer ticks use the smaller Game.Small form instead of a full Game.
                    Game.CallbackSmall gameCallbackSmall = gson.fromJson(args[0].toString(), Game.CallbackSmall.class);
                    if (callback2 != null) {
                        callback2.onTimer(gameCallbackSmall.game);
                    }
                    break;
                case STATUS:
                    User.CallbackStatus statusCallback = gson.fromJson(args[0].toString(), User.CallbackStatus.class);
                    if (callback2 != null) {
                        callback2.onUserStatus(statusCallback.user);
                    }
                    break;
                case FINISH:
                    Game.Callback finishCallback = gson.fromJson(args[0].toString(), Game.Callback.class);
                    if (callback2 != null) {
                        callback2.onFinish(finishCallback.game);
                    }
                    break;
                case RESET:
                    if (callback2 != null) {
                        callback2.onReset();
                    }
                    break;
            }

            // Runs for every call that passed the payload check, including events with no case in
            // the switch.
            if (subject != null) {
                subject.onNext(new GameServerResponse(event.toString(), args));
            }
        }
    }

    /**
     * Decodes the first argument of a server acknowledgement into an AckResult and passes it to
     * onResult; an acknowledgement without arguments is ignored.
     */
    private class AckCollector implements Ack {
        private Event event;
        private ICommand<AckResult> onResult = null;

        /**
         * Without a handler the result is still parsed and then discarded.
         */
        public AckCollector(Event event) {
            this.event = event;
        }

        public AckCollector(Event event, ICommand<AckResult> onResult) {
            this.event = event;
            this.onResult = onResult;
        }

        @Override
        public void call(Object... args) {
            if (args.length == 0) {
                return;
            }

            AckResult result = gson.fromJson(args[0].toString(), AckResult.class);

            if (onResult != null) {
                onResult.execute(result);
            }
        }
    }

    /**
     * Handles connection-level events; only connect, disconnect, connect_error, reconnect,
     * reconnect_error and reconnect_attempt reach SystemCallback.
     */
    public class SystemEvent implements Emitter.Listener {
        private String event;

        public SystemEvent(String event) {
            this.event = event;
        }

        /**
         * The lock is on this listener object, so it serializes repeat deliveries of one event
         * name, not calls across different names.
         */
        @Override
        public synchronized void call(Object... args) {
            for (int i = 0; i < args.length; i++) {
            }
            switch (event) {
                case "connect":
                    for (SystemCallback callback : systemCallbacks) {
                        callback.onConnect();
                    }
                    break;
                case "disconnect":
                    for (SystemCallback callback : systemCallbacks) {
                        callback.onDisconnect();
                    }
                    break;
                case "connect_error":
                    for (SystemCallback callback : systemCallbacks) {
                        callback.onConnectError();
                    }
                    break;
                case "reconnect":
                    for (SystemCallback callback : systemCallbacks) {
                        callback.onReconnect();
                    }
                    break;
                case "reconnect_error":
                    for (SystemCallback callback : systemCallbacks) {
                        callback.onReconnectError();
                    }
                    break;
                case "reconnect_attempt":
                    // The attempt number is parsed from the first argument's text; an attempt with
                    // no arguments notifies no listener but still reaches the subject.
                    if (args.length > 0) {
                        for (SystemCallback callback : systemCallbacks) {
                            callback.onReconnectAttempt(Integer.parseInt(args[0].toString()));
                        }
                    }
                    break;
            }
            // Every system event, handled or not, is forwarded with its raw arguments.
            if (subject != null) {
                subject.onNext(new GameServerResponse(event, args));
            }
        }
    }

    /**
     * One-shot timer that runs a command on its own thread once the delay has elapsed; the static
     * instance tracks the most recently started timer.
     */
    private static class Delay implements Runnable {

        private boolean stop = false;
        private static Delay instance;

        private int time;
        private ICommand<Void> command;

        private Delay(int time, ICommand<Void> command) {
            this.time = time;
            this.command = command;
        }

        /**
         * Replaces the static instance without stopping an earlier timer, so stop only reaches the
         * latest one.
         */
        public static void start(int time, ICommand<Void> command) {
            instance = new Delay(time, command);
            new Thread(instance).start();
        }

        /**
         * Only sets a flag, which run checks at the top of each 100 ms loop.
         */
        public static void stop() {
            if (instance != null) {
                instance.stop = true;
            }
        }

        /**
         * Counts elapsed time in 100 ms sleeps. For time 250, the counter reaches 100 and then 200
         * and the loop continues; at 300 the command runs and the loop ends. Any time of 100 or
         * less runs after the first sleep, and an interrupted sleep is logged but still counted as
         * 100 ms.
         */
        @Override
        public void run() {
            int stack = 0;
            while (!stop) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                stack += 100;

                if (stack < time) {
                    continue;
                }

                if (command != null) {
                    command.execute(null);
                }
                break;
            }
            instance = null;
        }
    }
}
