/*
 * Runs the game lobby screen. It shows the player's profile and win/loss counts, the live
 * connection state of the game socket server, a chooser for game type, a list of online players to
 * invite, and the result of the last game. onCreate binds the views, reads pending lesson or
 * playlist launches from the Intent, and drops any existing server connection.
 * onSocialNetworkManagerInitialized then resolves who the user is and calls connect(), which
 * registers the Callback and SystemCallback handlers; their events update the views on the UI
 * thread. Games start through startGame or startOfflineGame, and onActivityResult shows the end
 * screen. The shared state sits in the GameController and GameServer singletons.
 */
package ru.fenranor.lingo.game.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.gorbin.asne.core.SocialNetwork;
import com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener;
import com.github.gorbin.asne.core.persons.SocialPerson;

import de.greenrobot.event.EventBus;

import io.socket.client.Ack;

import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.List;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.AuthActivity;
import ru.fenranor.lingo.app.activity.BaseActivity;
import ru.fenranor.lingo.app.activity.ResultsCardsActivity;
import ru.fenranor.lingo.app.activity.SettingsActivity;
import ru.fenranor.lingo.app.activity.SocialNetworkActivity;
import ru.fenranor.lingo.app.activity.WelcomeActivity;
import ru.fenranor.lingo.app.adapters.InviteRecAdapter;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.server.UpdatesService;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.dialogs.DialogBuilder;
import ru.fenranor.lingo.app.dialogs.PollDialogNF;
import ru.fenranor.lingo.app.events.OnLifesCreatedEvent;
import ru.fenranor.lingo.app.events.OnUpdateAvailable;
import ru.fenranor.lingo.app.helpers.NFHelper;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.Money;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.app.money.State;
import ru.fenranor.lingo.app.views.LessonsView;
import ru.fenranor.lingo.app.views.LogoDictView;
import ru.fenranor.lingo.app.views.model.CardInfinityItem;
import ru.fenranor.lingo.app.views.model.InfinityState;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.adapters.InfinityAdapter2;
import ru.fenranor.lingo.game.dialog.InvitationDialog;
import ru.fenranor.lingo.game.fragments.GameChooseFragment;
import ru.fenranor.lingo.game.game.AuthUser;
import ru.fenranor.lingo.game.game.GAME_REST;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.AckResult;
import ru.fenranor.lingo.game.game.model.DataMoneyConfig;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.game.model.Lives;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.Status;
import ru.fenranor.lingo.game.game.model.TotalGames;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.helpers.StickViewHelper;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game.model.Config;
import ru.fenranor.lingo.game.view.CardGameFlashCard;
import ru.fenranor.lingo.game.view.CardGamePhrases;
import ru.fenranor.lingo.game.view.CardGameWords;
import ru.fenranor.lingo.game.view.GameEndView;
import ru.fenranor.lingo.game.view.GamesOnlineView;
import ru.fenranor.lingo.game.view.PopupInvite;
import ru.fenranor.lingo.game.view.ProfileView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class GameProfileActivity extends SocialNetworkActivity implements OnRequestSocialPersonCompleteListener  {

    /**
     * Class.toString() prefixes the name with "class ", so log lines are tagged with that form
     * rather than the bare class name.
     */
    private static final String TAG = GameProfileActivity.class.toString();

    /**
     * Used for both PlayActivity and MemorizeActivity, so online and offline games share the same
     * end-of-game handling in onActivityResult.
     */
    private static final int PLAY_CODE = 1001;
    /**
     * Results under this code must carry a GAME_TOKEN string and a CONTENT_ID LearnContent;
     * onActivityResult turns them into an invited game.
     */
    private static final int INVITE_CODE = 1002;
    /**
     * Public so that activities returning for INVITE_CODE can put the chosen opponent's token
     * under this key.
     */
    public static final String GAME_TOKEN = "game_token";

    /**
     * The same key holds an int in Intents sent by playPlaylist, but a serializable LearnContent
     * in the Bundle passed to PlayActivity and MemorizeActivity.
     */
    private static final String CONTENT_ID = "CONTENT_ID";
    private static final String PLAYLIST_ID = "PLAYLIST_ID";

    private LogoDictView logoDictView;
    private TextView textViewDisconnected;
    private FrameLayout layoutDisconnected;
    private TextView textViewReconnect;
    private TextView textViewPlayMem;
    private TextView textViewQuit;
    private ProfileView profileView;
    private TextView textViewGames;
    private TextView textViewWins;
    private TextView textViewLost;
    private TextView textViewLessons2;
    private TextView textViewVersion;
    private ImageView dots;
    private ImageView ivBack;
    private TextView tvBack;
    private SocialNetwork socialNetwork;
    /**
     * Filled from the social network profile or the login response, and sent to the server by
     * auth() for a user with a real id.
     */
    private String userName = null;
    private String userPick = null;
    /**
     * True between onPause and onResume. Callback.onInvite declines invites with ack 0 while it is
     * set, without showing any dialog.
     */
    private boolean flagSleep = false;
    /**
     * Holds the last shown invitation dialog, replaced on each invite.
     */
    private InvitationDialog inviteDialog;
    private LessonsView lessonsView;

    private InviteRecAdapter inviteRecAdapter;
    private RecyclerView recyclerView;

    /**
     * contentId and playlistId are copied from the launching Intent in onCreate. auth() consumes
     * them and resets both to zero, so a playlist game starts at most once; zero means nothing is
     * pending.
     */
    private int contentId = 0;
    private int playlistId = 0;

    private GamesOnlineView gamesOnlineView;
    public FrameLayout frameFragment;
    private FrameLayout frameFragment2, frameFragment3;
    private GameEndView gameEndView;

    /**
     * A single instance, so the subscribe in connect() and the unSubscribe in onDestroy refer to
     * the same object.
     */
    private SystemCallback sc = new SystemCallback();

    private UpdatesService serviceUpdate;

    private State currentState = null;

    /**
     * Shows server connection states in the disconnected overlay. Each handler posts its view
     * changes through runOnUiThread, so it can be called from any thread. The reconnect button is
     * visible after a disconnect or an error, and hidden while connecting or once connected.
     */
    private class SystemCallback implements GameServer.SystemCallback {
        @Override
        public void onConnect() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_auth);
                    textViewReconnect.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onDisconnect() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_disconnected);
                    // Only a disconnect reopens the overlay; Callback.onUser hides it again once
                    // the server sends the user.
                    layoutDisconnected.setVisibility(View.VISIBLE);
                    textViewReconnect.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onConnecting() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_connecting);
                    textViewReconnect.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onConnectError() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_error);
                    textViewReconnect.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onReConnecting() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_reconnecting);
                    textViewReconnect.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onReconnect() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_auth);
                    textViewReconnect.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onReconnectError() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    textViewDisconnected.setText(R.string.connect_reconnect_error);
                    textViewReconnect.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public void onReconnectAttempt(final int content) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The attempt number goes between the localized prefix and the ellipsis, e.g.
                    // attempt 3 gives the connect_try text followed by "3 …".
                    textViewDisconnected.setText(getString(R.string.connect_try) + content + " …");
                    textViewReconnect.setVisibility(View.GONE);
                }
            });
        }
    }

    ////////////

    public StickViewHelper stickHelper;
    private PopupInvite popupInvite;
    public GameChooseFragment gcFragment;
    private CardGameFlashCard cardGameFlashCard;
    private CardGameWords cardGameWords;
    private CardGamePhrases cardGamePhrases;

    ////////////


    private void auth() {
        // Picks one of three AuthUser forms. An id of -1 means there is no local account: the user
        // is sent anonymously, with the stored no-login game token if uiSetUserData has saved one.
        // Otherwise the real id, dictionary, social name and avatar are sent. The updated flag is
        // sent as 1 or 0.
        Users userEntity = Controller.getInstance().auth.getUser();

        if (userEntity.getId() == -1) {
            if (settings.getNoLoginGameToken() == null) {
                GameServer.getInstance().sendUser(new AuthUser(settings.getUILanguageId(), settings.getDictionaryId(), settings.isUpdated() ? 1 : 0));
            } else {
                GameServer.getInstance().sendUser(new AuthUser(settings.getNoLoginGameToken(), settings.getUILanguageId(), settings.getDictionaryId(), settings.isUpdated() ? 1 : 0));
            }
        } else {
            GameServer.getInstance().sendUser(
                    new AuthUser(
                            userEntity.getId().intValue(),
                            settings.getUILanguageId(),
                            (int) userEntity.get_dictionary(),
                            userName,
                            userPick,
                            settings.isUpdated() ? 1 : 0
                    ));
        }

        // Starts the playlist game requested through playPlaylist once the user is sent. contentId
        // is used as an index into LearnContent.values(). Both fields are cleared so a later call
        // does not start it again.
        if (playlistId != 0) {
            startGame(false, null, LearnContent.values()[contentId], playlistId, false);
            contentId = 0;
            playlistId = 0;
        }
    }

    /**
     * Does nothing while already connected, so repeated calls from the reconnect button or social
     * init do not stack handlers. Both callbacks are registered before connect(), so events from
     * the new connection find their handlers.
     */
    private void connect() {

        try {
            if (!GameServer.getInstance().isConnected()) {
                GameServer.getInstance().setCallback1(new Callback());
                GameServer.getInstance().subscribe(sc);
                GameServer.getInstance().connect();
            }

        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    private void initEndlessScroll() {

        RecyclerView rvInfinityCards;
        // Sets up a horizontal list of info cards filled from CardInfinityItem.getCards.
        rvInfinityCards = (RecyclerView) findViewById(R.id.recyclerView23);
        rvInfinityCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        InfinityAdapter2 adapter = new InfinityAdapter2(this);
        rvInfinityCards.setAdapter(adapter);
        List<CardInfinityItem> lst = CardInfinityItem.getCards(this);
        adapter.setData(lst);
        // Jumps to Integer.MAX_VALUE / 2 (1073741823), the middle of the int range, so the list
        // opens far from both ends.
        rvInfinityCards.getLayoutManager().scrollToPosition(Integer.MAX_VALUE / 2);
    }

    private void initInviteList() {
        // These back views belong to the invite frame (frameFragment2). showInviteFriend later
        // rebinds tvBack to the third frame's back view.
        ivBack = (ImageView) findViewById(R.id.ivBack);
        tvBack = (TextView) findViewById(R.id.tvBack);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        inviteRecAdapter = new InviteRecAdapter(this);
        recyclerView.setAdapter(inviteRecAdapter);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Fills the invite list once at startup; showInviteFrame reloads it each time the frame
        // opens.
        loadUsers(1);


    }

    /**
     * Логика кнопок виджета
     */
    private void initStickViewsHelper() {
        // Needs gamesOnlineView and lessonsView already bound, so onCreate calls it after
        // findViewById. The helper starts on the stick view that matches the Controller's current
        // state.
        stickHelper = new StickViewHelper();
        stickHelper.setGov(gamesOnlineView);
        stickHelper.setLv(lessonsView);
        stickHelper.showOneStickView(Controller.getInstance().getState());
    }

    /**
     * Maps the lesson's question type to game content: 1 gives WORDS, 2 gives PHRASES, and
     * anything else gives CARDS. For example, a missing LEARN_CONTENT extra reads as 0 and gives
     * CARDS. The lesson id is narrowed to int and used as the playlist id.
     */
    private void playFromLesson(long id, int questions) {
        LearnContent lc;

        switch (questions) {
            case 1:
                lc = LearnContent.WORDS;
                break;
            case 2:
                lc = LearnContent.PHRASES;
                break;
            case 3:
            default:
                lc = LearnContent.CARDS;
                break;
        }

        startGame(false, null, lc, (int) id, false);
    }

    /**
     * Entry point for other screens to open this lobby and start a playlist game. The content is
     * stored as its getI() int, and onCreate and auth() pick the pair up.
     */
    public static void playPlaylist(Context context, LearnContent content, int playlistId) {
        Intent intent = new Intent(context, GameProfileActivity.class);
        intent.putExtra(CONTENT_ID, content.getI());
        intent.putExtra(PLAYLIST_ID, playlistId);
        context.startActivity(intent);
    }

    private void showSignInDialog() {
        // DialogBuilder reads its text and buttons from these bundle keys; dialog_type 0 selects
        // its sign-in behaviour.
        Bundle bundle = new Bundle();
        bundle.putString("dialog_message", getString(R.string.not_signed_in_dialog_message));
        bundle.putString("dialog_positive", getString(R.string.yes));
        bundle.putString("dialog_negative", getString(R.string.no));
        bundle.putInt("dialog_type", 0);

        DialogBuilder dialogBuilder = DialogBuilder.getInstance(this, bundle);
        dialogBuilder.show();
    }

    /**
     * Attaches the request code as a REQUEST_CODE extra but starts the activity with plain
     * startActivity, so no result comes back to onActivityResult.
     */
    private void startActivity(Class<? extends BaseActivity> activity, int requestCode) {
        Intent intent = new Intent(this, activity);
        intent.putExtra("REQUEST_CODE", requestCode);
        startActivity(intent);
    }

    /**
     * Returns false and shows a blocking dialog when WORDS, CARDS or PHRASES would be played with
     * the dictionary language equal to the UI language. Any other content value passes. The
     * Settings button goes to WelcomeActivity and finishes this activity.
     */
    private boolean checkLanguage(LearnContent learnContent) {
        SharedPreferencesSettings sharedSettings = new SharedPreferencesSettings(LingoApp.getContext());

        switch (learnContent) {
            case WORDS:
            case CARDS:
            case PHRASES:

                // Reads a fresh SharedPreferencesSettings from the application context rather than
                // the activity's settings field.
                if (sharedSettings.getDictionaryId() == sharedSettings.getUILanguageId()) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage("The languages are the same");
                    alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setNeutralButton("Settings", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startActivity(new Intent(GameProfileActivity.this, WelcomeActivity.class));
                            finish();
                        }
                    });
                    alertDialog.show();
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Метод запуска игры
     *
     * @param isInvite     признак запуска игры после приглашения/ответа
     * @param invite_token токен пользователя
     * @param learnContent Код игры
     * @param playlistId   код плейлиста
     * @param tournament   запуск игры по турниру
     */
    private void startGame(boolean isInvite, @Nullable String invite_token, LearnContent learnContent, int playlistId, boolean tournament) {
        // Проверяем на авторизованность для турнира
        if (tournament) {
            // One builder serves all the tournament checks; each failing check sets its own
            // message and returns before any game starts.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // A game user_id of 0 is treated as not logged in and offers the auth screen.
            if (GameController.getInstance().getUser().user_id == 0) {
                alertDialog.setMessage("Authorization required");
                alertDialog.setNeutralButton("Log in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(AuthActivity.class, 0);
                    }
                });
                alertDialog.show();
                return;
            }

            // The checks run in order: login, then purchase, then update, then remaining
            // tournament games. Only the first failing one is reported.
            if (!Controller.getInstance().getSettings().isPurchased()) {
                Money.getInstance().showPurchaseActivity(this);
                return;
            }

            if (!Controller.getInstance().getSettings().isUpdated()) {
                // Posted sticky, so a subscriber that registers after this call still receives it.
                EventBus.getDefault().postSticky(new OnUpdateAvailable());
                return;
            }

            if (GameController.getInstance().getTournamentResponse().games_allowed <= 0) {
                alertDialog.setMessage("No more games");
                alertDialog.show();
                return;
            }
        }

        // Opens the purchase screen instead of a game when any of these holds: lives.use returns
        // true while current() is still above zero; the content needs premium; or, for
        // tournaments, the tournament needs premium. Lives.use is called on every start, before
        // the other checks are evaluated.
        Lives lives = GameController.getInstance().getLives();

        //Проверяем на сами жизни пользователя
        if (lives.use(GameController.getInstance().getUser()) && lives.current() > 0 ||
                MoneyEngine.getInstance().gamePremiumCheck(learnContent) ||
                tournament && MoneyEngine.getInstance().tournamentPremiumCheck()) {
            Money.getInstance().showPurchaseActivity(this);
        } else {
            Intent i = new Intent(this, PlayActivity.class);

            Bundle bundle = new Bundle();
            // The key tells PlayActivity the role of the token: accept_token when answering an
            // invite, invite_token when challenging someone. With a null token neither is set and
            // only content, playlist and tournament are passed.
            if (invite_token != null)
                bundle.putString(isInvite ? "accept_token" : "invite_token", invite_token);
            bundle.putBoolean("TOURNAMENT", tournament);
            bundle.putSerializable(CONTENT_ID, learnContent);
            bundle.putInt(PLAYLIST_ID, playlistId);

            i.putExtras(bundle);
            // Started for a result so onActivityResult can show the end screen when the game
            // finishes.
            startActivityForResult(i, PLAY_CODE);
        }
    }

    /**
     * Offline counterpart of startGame. It applies the same lives and premium checks without the
     * tournament ones, then launches MemorizeActivity with only the content.
     */
    private void startOfflineGame(LearnContent learnContent) {

        Lives lives = GameController.getInstance().getLives();

        //Проверяем на сами жизни пользователя
        if (lives.use(GameController.getInstance().getUser()) && lives.current() > 0 ||
                MoneyEngine.getInstance().gamePremiumCheck(learnContent)) {
            Money.getInstance().showPurchaseActivity(this);
        } else if (MoneyEngine.getInstance().gamePremiumCheck(learnContent)) {
            Money.getInstance().showPurchaseActivity(this);
        } else {
            Intent i = new Intent(this, MemorizeActivity.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable(CONTENT_ID, learnContent);

            i.putExtras(bundle);
            startActivityForResult(i, PLAY_CODE);
        }
    }

    private void toStatActivity() {
        Intent intent = new Intent(this, ResultsCardsActivity.class);
        startActivity(intent);
    }

    private void uiSetUserData() {
        // Runs on resume and on every server onUser. If the controller has no user yet, the
        // profile views are left as they are.
        User user = GameController.getInstance().getUser();

        if (user != null) {

            // Stores the server-assigned game token the first time, so later anonymous auth()
            // calls reuse the same identity.
            if (settings.getNoLoginGameToken() == null) {
                settings.setNoLoginGameToken(user.game_token);
            }

            profileView.setUser(user);
            // Games played is wins plus losses, e.g. 7 wins and 3 losses show 10.
            textViewGames.setText(Integer.toString(user.wins + user.loose));
            textViewWins.setText(Integer.toString(user.wins));
            textViewLost.setText(Integer.toString(user.loose));
        }
    }

    /**
     * Стандартное метод загрузки пользователей онлайн
     */
    public void loadUsers(int offset) {
        // Requests the players available for invitation and hands them to the invite adapter on
        // the main thread.
        GAME_REST.getInstance()
                .available()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Result<List<User>>>("load users 1") {
                    @Override
                    public void onNext(Result<List<User>> users) {

                        User rem = null;
                        // Убираем из списка себя
                        for (User us : users.data) {
                            // Drops the current player by matching game_token, and only the first
                            // match. If the controller has no user yet, the whole list is shown.
                            if (GameController.getInstance().getUser() != null && us.game_token.equals(GameController.getInstance().getUser().game_token)) {
                                rem = us;
                                break;
                            }
                        }
                        if (rem != null) {
                            // Removed after the loop ends, since removing from the list while the
                            // for-each is iterating it would throw
                            // ConcurrentModificationException.
                            users.data.remove(rem);
                        }

                        inviteRecAdapter.setData(users.data);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        setContentView(R.layout.activity_game_profile);

        layoutDisconnected = (FrameLayout) findViewById(R.id.layoutDisconnected);
        textViewDisconnected = (TextView) findViewById(R.id.textViewDisconnected);
        textViewReconnect = (TextView) findViewById(R.id.textViewReconnect);
        textViewPlayMem = (TextView) findViewById(R.id.textViewPlayMem);
        textViewQuit = (TextView) findViewById(R.id.textViewQuit);
        profileView = (ProfileView) findViewById(R.id.profileView);
        textViewGames = (TextView) findViewById(R.id.textViewGames);
        textViewWins = (TextView) findViewById(R.id.textViewWins);
        textViewLost = (TextView) findViewById(R.id.textViewLost);
        textViewLessons2 = (TextView) findViewById(R.id.textViewLessons2);
        textViewVersion = (TextView) findViewById(R.id.textViewVersion);
        dots = (ImageView) findViewById(R.id.imageViewSettings);
        logoDictView = (LogoDictView) findViewById(R.id.logoDict);

        lessonsView = (LessonsView) findViewById(R.id.lessonView);

        popupInvite = (PopupInvite) findViewById(R.id.viewPopupInvite);
        gamesOnlineView = (GamesOnlineView) findViewById(R.id.gamesOnlineView);
        gamesOnlineView.setPlayButtonVisible(false);

        // onBackPressed runs first to close the chooser frame. ONLINE games and tournament games
        // of other types go through startGame; non-tournament games of other types go offline.
        // Every path first passes checkLanguage.
        gcFragment = GameChooseFragment.newInstance(new GameChooseFragment.OnFragmentInteractionListener() {
            @Override
            public void onFragmentInteraction(String token, GameChooseFragment.GameType gametype, LearnContent learnContent, boolean tournament) {
                onBackPressed();
                switch (gametype) {
                    case ONLINE:
                        if (checkLanguage(learnContent)) {
                            startGame(false, token, learnContent, 0, tournament);
                        }
                        break;
                    default:
                        if (tournament) {
                            if (checkLanguage(learnContent)) {
                                startGame(false, token, learnContent, 0, tournament);
                            }
                        } else {
                            if (checkLanguage(learnContent)) {
                                startOfflineGame(learnContent);
                            }
                        }
                        break;
                }
            }
        });

        gamesOnlineView.setPlayListener(new ICommand<Void>() {
            @Override
            public void execute(Void command) {
                play();
            }
        });

        textViewPlayMem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        frameFragment = (FrameLayout) findViewById(R.id.frameFragment);
        // The chooser fragment is attached at once but its frame stays hidden until play() or
        // showTournament() reveals it.
        getSupportFragmentManager().beginTransaction().add(R.id.frameFragment, gcFragment).commit();
        frameFragment.setVisibility(View.GONE);

        initEndlessScroll();

        frameFragment2 = (FrameLayout) findViewById(R.id.frameFragment2);
        frameFragment3 = (FrameLayout) findViewById(R.id.frameFragment3);
        frameFragment2.setVisibility(View.GONE);

        gameEndView = (GameEndView) findViewById(R.id.gameEndView);
        gameEndView.setVisibility(View.GONE);

        // A nonzero long under the extra key "1214" starts a lesson game right away through
        // playFromLesson.
        long id = getIntent().getLongExtra("1214", 0);

        if (id != 0) {
            playFromLesson(id, getIntent().getIntExtra("LEARN_CONTENT", 0));
        }

        gameEndView.setOnExit(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Placeholder only; onActivityResult installs the real play-again handler after each
        // finished game.
        gameEndView.setOnPlayAgain(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        contentId = getIntent().getIntExtra(CONTENT_ID, 0);
        playlistId = getIntent().getIntExtra(PLAYLIST_ID, 0);
        // Zeroes the extras after copying them, so a later read of getIntent() in this activity
        // finds no pending playlist.
        getIntent().putExtra(CONTENT_ID, 0);
        getIntent().putExtra(PLAYLIST_ID, 0);

        dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GameProfileActivity.this, SettingsActivity.class));
            }
        });

        textViewLessons2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickHelper.showOneStickView(InfinityState.LESSONS);

                layoutDisconnected.setVisibility(View.GONE);
            }
        });

        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v(TAG, "want to view profile");

                if (Controller.getInstance().auth.isLoggedIn()) {
                    Log.v(TAG, "we a logged in through social network");

                    toStatActivity();
                } else {
                    showSignInDialog();
                }
            }
        });

        textViewReconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "AAABBB1");
                connect();
            }
        });

        // The languages are passed to GameController before any server call uses them.
        GameController.getInstance().setLanguage(settings.getDictionaryId(), settings.getUILanguageId());
        GameController.getInstance().setLanguageCode(settings.getDictionaryCode(), settings.getUILangCode());

        // Kept for update checks; not used elsewhere in this activity.
        serviceUpdate = REST.getInstance().update;

        initInviteList();

        initStickViewsHelper();

        // When the boolean extra "1213" is true, the overlay is hidden and the GAME stick view is
        // shown at once. Otherwise the overlay stays until Callback.onUser hides it.
        if (getIntent().getBooleanExtra("1213", false)) {
            layoutDisconnected.setVisibility(View.GONE);

            stickHelper.showOneStickView(InfinityState.GAME);
        } else {
            layoutDisconnected.setVisibility(View.VISIBLE);
        }

        Sounds.init(this);

        // Drops any connection left from an earlier screen. connect() skips setup while connected,
        // so this makes the later connect() register this activity's callbacks.
        GameServer.getInstance().disconnect();

        // Stores the id of each newly logged-in user in settings.
        setOnLoggedInListener(new ICommand<Users>() {
            @Override
            public void execute(Users users) {
                Log.d(TAG, "setOnLoggedInListener: " + users.getId());
                settings.setUserId(users.getId().intValue());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a finished game with RESULT_OK: plays the win or lose sound, shows the end view,
        // installs a play-again handler, records the playlist result, and advances the poll
        // counter.
        if (requestCode == PLAY_CODE) {
            if (resultCode == RESULT_OK) {
                if (GameController.getInstance().getGameResult().isWinner()) {
                    Sounds.WIN.play();
                } else {
                    Sounds.LOSE.play();
                }

                gameEndView.setGame(GameController.getInstance().getGameResult());
                gameEndView.setVisibility(View.VISIBLE);

                gameEndView.setOnPlayAgain(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gameEndView.setVisibility(View.GONE);

                        // Play again with two or more players rematches the second one. A token
                        // whose first seven characters are "iamabot" starts a game with no token;
                        // any other token is used to challenge that player. A one-player result
                        // replays offline.
                        if (GameController.getInstance().getGameResult().users.size() > 1) {
                            Game gameResult = GameController.getInstance().getGameResult();
                            String token = gameResult.users.get(1).game_token;
                            String str = token.substring(0, 7);
                            if (str.equals("iamabot")) {
                                Log.i(TAG, "onClick: iamabot" + " " + str);
                                startGame(false, null, gameResult.getContent(), 0, false);
                            } else {
                                Log.i(TAG, "onClick: iamabot" + " " + str);
                                Log.i(TAG, "onClick: play again" + " " + gameResult.users.get(1).game_token);
                                startGame(false, gameResult.users.get(1).game_token, gameResult.getContent(), 0, false);
                            }

                        } else if (GameController.getInstance().getGameResult().users.size() == 1) {
                            Game gameResult = GameController.getInstance().getGameResult();

                            startOfflineGame(gameResult.getContent());
                        }
                    }
                });

                // Saves the playlist outcome locally as 1 for a win and -1 for a loss.
                DBIO.getInstance()
                        .setPlayListGameStatus(
                                Controller.getInstance().auth.getUserId(),
                                GameController.getInstance().getGameResult().playlist,
                                settings.getDictionaryId(),
                                GameController.getInstance().getGameResult().isWinner() ? 1 : -1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DBIO.LogS("gameEnd"));

                if (GameController.getInstance().getGameResult().isWinner()) {
                    settings.setGameWinsCountForPollDialog(settings.getGameWinsCountForPollDialog() + 1);
                    // Each win adds one to the counter. When it reaches the configured threshold,
                    // the poll dialog is shown and the counter resets; e.g. with a threshold of 5,
                    // the fifth win shows it.
                    if (settings.getGameWinsCountForPollDialog() >= GameController.getInstance().getConfig().getInt("rate_app_after_wins_count", 0)) {
                        NFHelper.showDialog(new PollDialogNF(this));
                        settings.setGameWinsCountForPollDialog(0);
                    }
                }
            }
        } else if (requestCode == INVITE_CODE) {
            if (resultCode == RESULT_OK) {
                Log.d(TAG, "Invite token " + data.getStringExtra(GAME_TOKEN));
                // The chosen opponent token and content arrive in the result data.
                LearnContent lc = (LearnContent) data.getSerializableExtra(CONTENT_ID);
                startGame(false, data.getStringExtra(GAME_TOKEN), lc, 0, false);
            }
        }

        // Every request code is also passed to the base class and to lessonsView, which may have
        // started its own activities.
        super.onActivityResult(requestCode, resultCode, data);

        lessonsView.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (frameFragment.getVisibility() == View.VISIBLE) {
            frameFragment.setVisibility(View.GONE);
        } else if (frameFragment2.getVisibility() == View.VISIBLE) {
            frameFragment2.setVisibility(View.GONE);
        } else if (frameFragment3.getVisibility() == View.VISIBLE) {
            frameFragment3.setVisibility(View.GONE);
        } else if (gameEndView.getVisibility() == View.VISIBLE) {
            gameEndView.setVisibility(View.GONE);
            UIHelper.setToolBarColor(this, R.color.game_win);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaves the server and unsubscribes the same sc instance that connect() subscribed.
        GameServer.getInstance().disconnect();
        GameServer.getInstance().unSubscribe(sc);
        Sounds.release();
        super.onDestroy();
    }

    @Override
    public void onError(int socialNetworkId, String requestId, String errorMessage, Object data) {

    }

    @Override
    protected void onPause() {
        // Status 1 tells the server the player is away; onResume sends 0. flagSleep makes incoming
        // invites auto-decline meanwhile.
        flagSleep = true;
        GameServer.getInstance().sendStatus(new Status(1));
        super.onPause();
    }

    @Override
    public void onRequestSocialPersonSuccess(int socialNetworkId, SocialPerson socialPerson) {
        Log.d(TAG, "onRequestSocialPersonSuccess " + socialNetworkId);
        // Keeps the profile's name and avatar for auth(), then completes the login through the
        // base class.
        socialNetwork = socialNetworkManager.getSocialNetwork(socialNetworkId);
        userName = socialPerson.name;
        userPick = socialPerson.avatarURL;
        super.onLoginSuccess(socialNetworkId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Reports the player as active again and refreshes the profile from GameController.
        GameServer.getInstance().sendStatus(new Status(0));
        logoDictView.updateDictLang();

        flagSleep = false;
        uiSetUserData();
        UIHelper.setToolBarColor(this, R.color.game_win);

        /*
        * Обновление конфигурационного файла с сервера
        * */
        GAME_REST.getInstance().config()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<Config>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Result<Config> result) {
                        if (result != null && result.data != null) {
                            GameController.getInstance().setConfig(result.data);
                        }
                    }
                });

        /*
        * Количество игр за сегодня с сервера
        * */
        GAME_REST.getInstance()
                .games_count()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Result<TotalGames>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, e);
                    }

                    @Override
                    public void onNext(Result<TotalGames> result) {
                        Log.v(TAG, "onNext games_count");
                        gamesOnlineView.setGamesToday(result.data.today_games);
                    }
                });

        /*
        * Денежная конфигурация с сервера (жизни)
        * */
        GAME_REST.getInstance()
                .moneyConfig(Controller.getInstance().auth.getUser().get_dictionary())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new REST.RESTSubscriber<Result<DataMoneyConfig>>("moneyConfig") {
                    @Override
                    public void onNext(Result<DataMoneyConfig> result) {
                        if (result != null && result.data != null) {
                            MoneyEngine.getInstance().set(result.data.moneyConfig);
                            GameController.getInstance().getLives().set(MoneyEngine.getInstance().gameMoney());
                            EventBus.getDefault().post(new OnLifesCreatedEvent());
                        }
                    }
                });

        // Refreshes the lessons view each time the screen returns.
        lessonsView.update();
    }

    @Override
    public void onSocialNetworkManagerInitialized() {
        super.onSocialNetworkManagerInitialized();
        Log.d(TAG, "onSocialNetworkManagerInitialized");

        // A stored social network id other than -1 means a social login. The first connected
        // network is asked for the current person, whose callback fills the name and avatar, and
        // the game server is connected.
        if (settings.getSocialNetworkId() != -1) {
            for (SocialNetwork sn : socialNetworkManager.getInitializedSocialNetworks()) {
                if (sn.isConnected()) {
                    sn.setOnRequestCurrentPersonCompleteListener(this);
                    sn.requestCurrentPerson();
                    break;
                }
            }

            Log.d(TAG, "AAABBB4");
            connect();
        } else {
            // Without a social login, a random number and its MD5 with a fixed suffix appended are
            // sent as a key pair to fetch the user from the REST service.
            final String rand_key = String.valueOf(new SecureRandom().nextInt());
            final String key = Utils.md5(rand_key + "SALT_PLACEHOLDER");

            DBIO.getInstance().user.get(Controller.getInstance().auth.getUserId(), settings.getDictionaryId())
                    .flatMap(new Func1<Users, Observable<LoginUserResponse>>() {
                        @Override
                        public Observable<LoginUserResponse> call(Users user) {
                            // A user logged in some other way connects directly and returns an
                            // empty Observable, so onNext never fires and connect() runs only once
                            // on this path.
                            if (Controller.getInstance().auth.isLoggedIn()) {
                                Log.d(TAG, "AAABBB2");
                                connect();
                                return Observable.empty();
                            } else {
                                return service.getUser(user.getId().intValue(), rand_key, key, settings.getUILangCode());
                            }
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new REST.RESTSubscriber<LoginUserResponse>("GameProfileActivity getUser") {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onNext(LoginUserResponse response) {
                            // Only status 1 takes the nick from the response. The server
                            // connection is opened whatever the status.
                            switch (response.response.status) {
                                case 1:
                                    userName = response.response.user.nick;
                                    break;
                            }

                            Log.d(TAG, "AAABBB3");
                            connect();
                        }
                    });
        }
    }

    /************************* Topcontroller game part *****************************/

    public void play() {
        if (GameController.getInstance().getUser() != null) {
            gcFragment.viewPager.setCurrentItem(500);
            frameFragment.setVisibility(View.VISIBLE);
            gcFragment.progressViewLives.checkState();
            // The flag is true only with a known user, a live connection and knowledge_level of at
            // least 4; e.g. level 3 gives false.
            gcFragment.update(GameController.getInstance().getUser() != null && GameServer.getInstance().isConnected() && GameController.getInstance().getUser().knowledge_level >= 4);
        }
    }

    public void showTournament() {
        gcFragment.viewPager.setCurrentItem(499);
        frameFragment.setVisibility(View.VISIBLE);
        gcFragment.progressViewLives.checkState();
    }

    public void showProfile() {
        Log.v(TAG, "want to view profile");

        if (settings.getSocialNetworkId() == -1) {
            Log.v(TAG, "social network not assigned");

            if (Controller.getInstance().auth.isLoggedIn()) {
                Log.v(TAG, "controller say we are logged in");

                toStatActivity();
            } else {
                showSignInDialog();
            }
        } else {
            Log.v(TAG, "we a logged in through social network");

            toStatActivity();
        }
    }

    public void showInviteFrame() {
        // Reloads the available players on every open before showing the invite list.
        loadUsers(1);
        frameFragment2.setVisibility(View.VISIBLE);
        popupInvite.show();
    }

    /**
     * Shows the game-type cards for challenging the player with the given token; each card hides
     * the frame and starts that content against the token.
     */
    public void showInviteFriend(final String token) {

        frameFragment3.setVisibility(View.VISIBLE);

        // Rebinds the shared tvBack field to this frame's back view, so its listener closes the
        // top overlay through onBackPressed.
        tvBack = (TextView) findViewById(R.id.tvBack3);

        cardGameFlashCard = (CardGameFlashCard) findViewById(R.id.cgfcInv);

        cardGameWords = (CardGameWords) findViewById(R.id.cgwInv);
        cardGamePhrases = (CardGamePhrases) findViewById(R.id.cgpInv);

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        cardGameFlashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFragment3.setVisibility(View.GONE);
                startGame(false, token, LearnContent.CARDS, 0, false);
            }
        });
        cardGameWords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFragment3.setVisibility(View.GONE);
                startGame(false, token, LearnContent.WORDS, 0, false);
            }
        });
        cardGamePhrases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                frameFragment3.setVisibility(View.GONE);
                startGame(false, token, LearnContent.PHRASES, 0, false);
            }
        });
    }

    /****************************************************************/

    private class Callback implements GameServer.Callback1 {
        @Override
        public void onUser(final User user) {
            // Stored before the UI runnable, so uiSetUserData reads the new user; showing the play
            // button and hiding the overlay marks the lobby as ready.
            GameController.getInstance().setUser(user);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uiSetUserData();
                    gamesOnlineView.setPlayButtonVisible(true);

                    layoutDisconnected.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onStatistic(Statistic statistic) {
            // The runnable reads the statistic back from GameController, so it shows the latest
            // stored value when it runs.
            GameController.getInstance().setStatistic(statistic);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Statistic stat = GameController.getInstance().getStatistic();
                    gamesOnlineView.setOnlinePlayers(stat.users_online);
                    gamesOnlineView.setGamesOnline(stat.games_online);
                }
            });
        }

        @Override
        public void onInvite(final User user, final Ack ack) {
            if (user != null) {
                if (user.game_token != null) {
                    if (flagSleep) {
                        ack.call(0);
                    } else {


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Sounds.INVITE.play();
                                inviteDialog = InvitationDialog.build(GameProfileActivity.this, user, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Log.d(TAG, "accept invite");
                                        dialog.dismiss();

                                        startGame(true, user.game_token, LearnContent.CARDS, 0, false);

                                        AckResult res = new AckResult();
                                        res.code = 1;
                                        ack.call(1);
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Log.d(TAG, "decline invite");
                                        ack.call(0);
                                        dialog.dismiss();
                                    }
                                });
                                inviteDialog.show();
                            }
                        });
                    }
                }
            }
        }

    }

}
