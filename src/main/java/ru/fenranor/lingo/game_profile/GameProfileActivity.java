/*
 * Hosts the main game-profile screen: it builds the profile, stats and lesson-category panes,
 * keeps the online-game socket connected, and routes player actions to games, dialogs and other
 * screens. GameProfilePresenter does the data and socket work and calls back into this class
 * through GameProfilePresenter.View, while the activity decides which panes are visible. Lifecycle
 * order matters: onCreate attaches the presenter and wires views, onResume picks how to connect
 * based on the saved social network, onPause marks the player as away, and onDestroy disconnects
 * and detaches. Content-update progress arrives as EventBus events and toggles the same four views
 * that onCheckContentUpdateSuccess sets. Every game start goes through startGame or
 * startOfflineGame, which send the player to subscriptions instead when a premium check fails.
 */
package ru.fenranor.lingo.game_profile;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.socket.client.Ack;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;
import kotlin.Triple;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.activity.ToolbarActivity;
import ru.fenranor.lingo.app.events.OnDictionaryChanged;
import ru.fenranor.lingo.app.events.StartOfflineGame;
import ru.fenranor.lingo.app.helpers.UIHelper;
import ru.fenranor.lingo.app.money.MoneyEngine;
import ru.fenranor.lingo.auth_dialog.AuthDialog;
import ru.fenranor.lingo.certificate.CertificateDialog;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.view.NPProgressBar;
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateProgress;
import ru.fenranor.lingo.content_download_job.OnDownloadUpdateStart;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateError;
import ru.fenranor.lingo.content_update_job.OnInstallUpdateStart;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.GameServer;
import ru.fenranor.lingo.game.game.model.Statistic;
import ru.fenranor.lingo.game.game.model.Status;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.media.Sounds;
import ru.fenranor.lingo.game_choose.GameChooseFragment;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment;
import ru.fenranor.lingo.game_invite.GameInviteFragment;
import ru.fenranor.lingo.game_invite_dialog.GameInviteDialog;
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO;
import ru.fenranor.lingo.game_play.StartOfflineGameEvent;
import ru.fenranor.lingo.game_play.StartOnlineGameEvent;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.game_profile.eventbus.UpdateTournamentInfoEvent;
import ru.fenranor.lingo.game_profile.injection.DaggerGameProfileComponent;
import ru.fenranor.lingo.game_profile.injection.GameProfileModule;
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO;
import ru.fenranor.lingo.game_profile.model.ActionsDTO;
import ru.fenranor.lingo.game_profile.model.PlayDTO;
import ru.fenranor.lingo.game_profile.model.SocialPerson;
import ru.fenranor.lingo.game_profile.view.GamesOnlineView;
import ru.fenranor.lingo.game_profile_stats.GameProfileStatsFragment;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment;
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity;
import ru.fenranor.lingo.radio_dialog.RadioDialog;
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog;
import ru.fenranor.lingo.settings.SettingsActivity;
import ru.fenranor.lingo.sign_in.SignInActivity;
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener;
import ru.fenranor.lingo.sign_in.eventbus.AuthEvent;
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment;
import ru.fenranor.lingo.user_profile.UserProfileActivity;
import ru.fenranor.lingo.user_profile_common.UserProfileCommonFragment;
import ru.fenranor.lingo.video_dialog.VideoDialog;

/**
 * Implements callback interfaces for social sign-in, the presenter, the actions carousel, several
 * child fragments and the auth dialog, so the presenter, fragments and dialogs all report back to
 * this single activity.
 */
public class GameProfileActivity extends ToolbarActivity implements GetSocialPersonListener, GameProfilePresenter.View, ActionsAdapter.Listener, GameInviteFragment.Listener, GameTournamentFragment.Listener, GameChooseFragment.Listener, GameChooseGamesFragment.Listener, GameChooseTournamentFragment.Listener, LessonCategoriesFragment.Listener, AuthDialog.Listener {

    private static final String TAG = GameProfileActivity.class.toString();

    /**
     * Supplied by DaggerGameProfileComponent in inject(); none of the injected fields can be used
     * before that injection runs.
     */
    @Inject
    GameProfilePresenter presenter;
    @Inject
    @Named("start_offline_game")
    StartGameBehavior startOfflineGameBehavior;
    @Inject
    @Named("start_online_game")
    StartGameBehavior startOnlineGameBehavior;

    @Inject
    FirebaseAnalytics fbAnalytics;
    @Inject
    @Named("facebook_get_profile")
    GetProfileBehavior facebookBehavior;
    @Inject
    @Named("google_get_profile")
    GetProfileBehavior googleBehavior;
    @Inject
    ActionsAdapter actionsAdapter;
    @Inject
    LinearLayoutManager actionsLayoutManager;
    @Inject
    AppsFlyerLib afAnalytics;

    /**
     * Held so presenter callbacks can push win, loss and lesson numbers into it; after recreation
     * it is looked up again from the fragment manager, not created anew.
     */
    private GameProfileStatsFragment statsFragment;

    private TextView dictionary;

    private RecyclerView actionsRv;

    private String userName = null;
    private String userPick = null;
    /**
     * True between onPause and onResume; while set, incoming game invites are declined at once
     * instead of showing a dialog.
     */
    private boolean flagSleep = false;

    private GamesOnlineView gamesOnlineView;

    private LessonCategoriesFragment lessonCategoriesFragment;

    public static final int PLAY_CODE = 1001;

    private View contentUpdateContainer;
    private View contentUpdateBtn;
    private TextView contentUpdateTitle;
    private NPProgressBar contentUpdateBar;
    /**
     * Created in onCreate before checkUpdate runs, because checkUpdate dereferences it.
     */
    private AppUpdateManager appUpdateManager;

    /**
     * Asks Play Core for update info and, only when an update is available and the immediate type
     * is allowed, starts the immediate update flow over this activity with request code 11; any
     * other availability or type does nothing.
     */
    public void checkUpdate() {
        final Activity activity = this;
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 11);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            }
        });
    }

    /**
     * Maps the lesson content type to a LearnContent and starts a normal online game on that
     * playlist; type 1 gives WORDS, type 2 gives PHRASES, and every other value keeps CARDS. The
     * long position is narrowed to int, so values beyond the int range wrap.
     */
    private void playFromLesson(long position, int type) {
        LearnContent learnContent = LearnContent.CARDS;

        switch (type) {
            case 1:
                learnContent = LearnContent.WORDS;
                break;
            case 2:
                learnContent = LearnContent.PHRASES;
                break;
        }

        startGame(false, null, learnContent, (int) position, false, false);
    }

    @Override
    protected boolean eventBusNeeded() {
        return true;
    }

    @Override
    protected void inject(AppComponent appComponent) {
        DaggerGameProfileComponent.builder()
                .appComponent(appComponent)
                .gameProfileModule(new GameProfileModule(this, this))
                .build().inject(this);
    }

    /**
     * Starts a CARDS game with tournament set, so startGame also runs the tournament premium check
     * before launching.
     */
    @Override
    public void joinTournament() {
        startGame(false, null, LearnContent.CARDS, 0, true, false);
    }

    @Override
    public void onAlreadyConnected() {
        gamesOnlineView.hideSocketStatus();
    }

    @Override
    public void onAuthDialogOk() {
        startActivity(new Intent(this, SignInActivity.class));
    }

    /**
     * Finishes a game start that was pending from the launch Intent: if a playlist id was saved in
     * onCreate, it starts that game and clears both ids so a second auth success does not start it
     * again. contentId must be a valid LearnContent ordinal, or values()[contentId] throws.
     */
    @Override
    public void onAuthSuccess() {
        if (playlistId != 0) {
            startGame(false, null, LearnContent.values()[contentId], playlistId, false, false);
            contentId = 0;
            playlistId = 0;
        }
    }

    /**
     * The update flag alone chooses between the update container and the dictionary label. The
     * state then picks which child is visible: 1 shows only the button, 2 shows the title at 0
     * with the progress bar, 3 shows the title with the unpacking text. Any other state leaves the
     * children as they were.
     */
    @Override
    public void onCheckContentUpdateSuccess(boolean update, int state) {
        if(update) {
            contentUpdateContainer.setVisibility(View.VISIBLE);
            dictionary.setVisibility(View.GONE);
        } else {
            contentUpdateContainer.setVisibility(View.GONE);
            dictionary.setVisibility(View.VISIBLE);
        }

        switch(state) {
            case 1:
                contentUpdateBtn.setVisibility(View.VISIBLE);
                contentUpdateTitle.setVisibility(View.GONE);
                contentUpdateBar.setVisibility(View.GONE);
                break;
            case 2:
                contentUpdateBtn.setVisibility(View.GONE);
                contentUpdateTitle.setVisibility(View.VISIBLE);
                contentUpdateBar.setVisibility(View.VISIBLE);

                contentUpdateTitle.setText(getString(R.string.download, 0));
                break;
            case 3:
                contentUpdateBtn.setVisibility(View.GONE);
                contentUpdateTitle.setVisibility(View.VISIBLE);
                contentUpdateBar.setVisibility(View.GONE);

                contentUpdateTitle.setText(R.string.unpacking_images);
                break;
        }
    }

    @Override
    public void onConnect() {
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    @Override
    public void onConnectError() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onConnecting() {
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    /**
     * Order matters here: the presenter is attached before any presenter call, and views are bound
     * before the intent extras can trigger a game start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_profile);

        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkUpdate();

        presenter.attach(this);

        // On a fresh start the three panes are created and added, with lesson categories hidden;
        // after recreation the fragment manager has already restored them, so adding again would
        // duplicate them and they are only looked up.
        if(savedInstanceState == null) {
            lessonCategoriesFragment = LessonCategoriesFragment.Companion.newInstance();
            statsFragment = GameProfileStatsFragment.Companion.newInstance();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.game_profile_user_profile, UserProfileCommonFragment.Companion.newInstance(0, true, false))
                    .add(R.id.game_profile_stats_content, statsFragment)
                    .add(R.id.game_profile_lesson_categories_content, lessonCategoriesFragment)
                    .hide(lessonCategoriesFragment)
                    .commit();
        } else {
            lessonCategoriesFragment = (LessonCategoriesFragment) getSupportFragmentManager().findFragmentById(R.id.game_profile_lesson_categories_content);
            statsFragment = (GameProfileStatsFragment) getSupportFragmentManager().findFragmentById(R.id.game_profile_stats_content);
        }

        contentUpdateContainer = findViewById(R.id.game_profile_update_content_container);
        contentUpdateBtn = findViewById(R.id.game_profile_update_content_btn);
        contentUpdateTitle = findViewById(R.id.game_profile_update_content_title);
        contentUpdateBar = findViewById(R.id.game_profile_update_content_bar);
        contentUpdateBtn.setOnClickListener(v -> {
            UpdateDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "UpdateDialogFragment");
        });
        // The bar runs from 0 to 100, matching the progress values that OnDownloadUpdateProgress
        // writes into it.
        contentUpdateBar.setMax(100);
        contentUpdateBar.setProgress(0);

        dictionary = findViewById(R.id.game_profile_dictionary);
        findViewById(R.id.imageViewSettings).setOnClickListener(view -> startActivity(new Intent(GameProfileActivity.this, SettingsActivity.class)));

        gamesOnlineView = findViewById(R.id.gamesOnlineView);
        gamesOnlineView.setPlayListener(view1 -> presenter.play());

        actionsRv = findViewById(R.id.recyclerView23);
        actionsRv.setLayoutManager(actionsLayoutManager);
        actionsRv.setAdapter(actionsAdapter);
        actionsAdapter.setListener(this);

        // A nonzero long under the "1214" key starts a lesson game at once, with LEARN_CONTENT
        // choosing the content type through playFromLesson.
        long playListId = getIntent().getLongExtra("1214", 0);
        if(playListId != 0) {
            playFromLesson(playListId, getIntent().getIntExtra("LEARN_CONTENT", 0));
        }

        // These ids are saved for onAuthSuccess and then overwritten with 0 in the Intent, so a
        // later read of the same Intent finds nothing pending and does not repeat the start.
        contentId = getIntent().getIntExtra(CONTENT_ID, 0);
        playlistId = getIntent().getIntExtra(PLAYLIST_ID, 0);
        getIntent().putExtra(CONTENT_ID, 0);
        getIntent().putExtra(PLAYLIST_ID, 0);

        findViewById(R.id.game_profile_user_profile).setOnClickListener(v -> presenter.tryShowProfile());

        // Sets the game language from the saved dictionary and UI language, loads sounds, and asks
        // for the action list and content-update state; results return through onGetActions and
        // onCheckContentUpdateSuccess.
        GameController.getInstance().setLanguage(settings.getDictionaryId(), settings.getUILanguageId());
        Sounds.init(this);
        presenter.getActions();
        presenter.checkUpdateContent();
    }

    /**
     * Tears down in reverse: socket off, presenter detached so no callback reaches a dead view,
     * sounds released, and the adapter's listener cleared before the super call.
     */
    @Override
    protected void onDestroy() {
        presenter.disconnect();
        presenter.detach(this);
        Sounds.release();
        actionsAdapter.setListener(null);
        super.onDestroy();
    }

    @Override
    public void onDisconnect() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    /**
     * A social-profile failure drops any cached name and avatar and connects anonymously with both
     * set to null.
     */
    @Override
    public void onError(String s) {
        userName = null;
        userPick = null;

        presenter.connect(null, null);
    }

    /**
     * A dictionary change drops the current socket connection and reapplies the language pair from
     * settings, so later games use the new dictionary.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnDictionaryChanged event) {
        presenter.disconnect();
        GameController.getInstance().setLanguage(settings.getDictionaryId(), settings.getUILanguageId());
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(StartOfflineGame event) {
        startOfflineGame(LearnContent.CARDS, false);
    }

    /**
     * Pending game start read from the launch Intent in onCreate; playlistId 0 means nothing is
     * pending, and contentId is used as a LearnContent ordinal.
     */
    private int contentId = 0, playlistId = 0;

    /**
     * Writes the same progress value into both the title text and the bar, whose maximum is 100;
     * for example, progress 40 fills the bar to 40 percent.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnDownloadUpdateProgress event) {
        contentUpdateTitle.setText(getString(R.string.download,event.getProgress()));
        contentUpdateBar.setProgress(event.getProgress());
    }
    /**
     * Shows the same layout as state 2 of onCheckContentUpdateSuccess, but also forces the
     * container visible and the dictionary hidden.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnDownloadUpdateStart event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);
        contentUpdateBtn.setVisibility(View.GONE);
        contentUpdateTitle.setVisibility(View.VISIBLE);
        contentUpdateBar.setVisibility(View.VISIBLE);
        dictionary.setVisibility(View.GONE);

        contentUpdateTitle.setText(getString(R.string.download, 0));
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnInstallUpdateCompleted event) {
        contentUpdateContainer.setVisibility(View.GONE);
        dictionary.setVisibility(View.VISIBLE);
    }

    /**
     * On install failure the layout returns to state 1, with only the retry button shown, so the
     * player can reopen the update dialog.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnInstallUpdateError event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);
        contentUpdateBtn.setVisibility(View.VISIBLE);
        contentUpdateTitle.setVisibility(View.GONE);
        contentUpdateBar.setVisibility(View.GONE);
        dictionary.setVisibility(View.GONE);
    }
    /**
     * Same layout as state 3 of onCheckContentUpdateSuccess: title with the unpacking text, with
     * no button and no bar.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(OnInstallUpdateStart event) {
        contentUpdateContainer.setVisibility(View.VISIBLE);
        contentUpdateBtn.setVisibility(View.GONE);
        contentUpdateTitle.setVisibility(View.VISIBLE);
        contentUpdateBar.setVisibility(View.GONE);
        dictionary.setVisibility(View.GONE);

        contentUpdateTitle.setText(R.string.unpacking_images);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(StartOfflineGameEvent event) {
        startOfflineGame(event.getContent(), false);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(StartOnlineGameEvent event) {
        startGame(false, event.getToken(), event.getContent(), 0, false, false);
    }

    /**
     * After sign-in the new name is cached, lesson stats are refreshed and the socket is dropped;
     * the next connect call then uses the updated name.
     */
    @Subscribe
    public void onEvent(AuthEvent event) {
        this.userName = event.getUserName();
        presenter.getLessonsStats();
        presenter.disconnect();
    }

    /**
     * Fills the actions list and scrolls it to Integer.MAX_VALUE / 2 + 4, which is 1073741823 + 4
     * = 1073741827. Selected 2 shows stats in mode 1 with the online-games view; selected 3 shows
     * stats in mode 0 with lesson categories; other values change no panes.
     */
    @Override
    public void onGetActions(ActionsDTO handle) {
        actionsAdapter.replaceItems(handle.getItems());
        actionsRv.getLayoutManager().scrollToPosition(Integer.MAX_VALUE / 2 + 4);
        switch (handle.getSelected()) {
            case 2:
                statsFragment.update(handle.getFirst(), handle.getSecond(), handle.getThird(), 1);
                hideFragment(lessonCategoriesFragment);
                gamesOnlineView.show();
                break;
            case 3:
                statsFragment.update(handle.getFirst(), handle.getSecond(), handle.getThird(), 0);
                showFragment(lessonCategoriesFragment);
                gamesOnlineView.hide();
                break;
        }
    }

    @Override
    public void onGetDictionarySuccess(String dictionary) {
        this.dictionary.setText(dictionary);
    }

    @Override
    public void onGetLessonCategoriesStats(Triple<Integer, Integer, Integer> triple) {
        statsFragment.update(triple.getFirst(), triple.getSecond(), triple.getThird(), 0, false);
    }

    /**
     * Stores the name and connects with it together with whatever avatar is cached, which is null
     * unless a social profile filled it earlier.
     */
    @Override
    public void onGetNameSuccess(String name) {
        this.userName = name;

        presenter.connect(name, userPick);
    }

    @Override
    public void onGetRecentGamesSuccess(int gamesToday) {
        gamesOnlineView.setGamesToday(gamesToday);
    }

    /**
     * While paused, the invite is declined with ack 0 and no dialog. Otherwise a sound plays and a
     * dialog opens: accept acks 1 and starts an invite game with the inviting user's game token,
     * reject acks 0. Each ack is skipped when the callback is null.
     */
    @Override
    public void onInvite(User user, Ack callback) {
        if (flagSleep) {
            if (callback != null)
                callback.call(0);
            return;
        }

        Sounds.INVITE.play();

        GameInviteDialog fragment = GameInviteDialog.newInstance(new UserDTO(user));
        fragment.setAcceptListener((dialogInterface, i) -> {
            if (callback != null)
                callback.call(1);
            startGame(true, user.game_token, LearnContent.CARDS, 0, false, false);
            dialogInterface.dismiss();
        });
        fragment.setRejectListener((dialogInterface, i) -> {
            if (callback != null)
                callback.call(0);
            dialogInterface.dismiss();
        });
        fragment.show(getSupportFragmentManager(), "GameInviteDialog");
    }

    /**
     * Marks the activity as asleep before muting and sending status 1 to the game server, so
     * invites that arrive afterwards are auto-declined.
     */
    @Override
    protected void onPause() {
        flagSleep = true;
        Sounds.mute();
        presenter.sendEvent(GameServer.Event.SET_STATUS, new Status(1), 0);
        super.onPause();
    }

    /**
     * Does nothing when the response has no user. If the choose screen is already shown it is
     * refreshed through UpdateTournamentInfoEvent rather than having a second copy added.
     */
    @Override
    public void onPlaySuccess(PlayDTO handle) {
        if (!handle.getUserPresent()) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("GameChooseFragment");

        if (fragment != null) {
            EventBus.getDefault().post(new UpdateTournamentInfoEvent());
        } else {
            addFragment(GameChooseFragment.Companion.newInstance(), "GameChooseFragment", R.id.game_profile_content, true);
        }
    }

    @Override
    public void onReconnect() {
        gamesOnlineView.showSocketStatus(getString(R.string.connect_connecting));
    }

    @Override
    public void onReconnectAttempt(int i) {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onReconnectError() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    @Override
    public void onReconnecting() {
        gamesOnlineView.showSocketStatus(getString(R.string.an_internet_connection_is_required));
    }

    /**
     * Clears the sleep flag, unmutes and sends status 0, then chooses how to connect from the
     * saved social network id.
     */
    @Override
    protected void onResume() {
        super.onResume();
        flagSleep = false;
        Sounds.un_mute();
        presenter.sendEvent(GameServer.Event.SET_STATUS, new Status(0), 0);

        // Java matches switch cases by value, not by position: -1 first loads the user name, 3
        // fetches the profile through googleBehavior, 4 through facebookBehavior, and every other
        // id, such as 0, connects straight away with the cached name and avatar. The presenter
        // then reconnects through onGetNameSuccess or onSuccess.
        switch (settings.getSocialNetworkId()) {
            case -1:
                presenter.getUserName();
                break;
            default:
                presenter.connect(userName, userPick);
                break;
            case 3:
                googleBehavior.getProfile();
                break;
            case 4:
                facebookBehavior.getProfile();
                break;
        }

        UIHelper.setToolBarColor(this, R.color.game_win);
        presenter.getDictionary();
        presenter.updateConfig();
        presenter.getRecentGames();
        presenter.updateMoneyConfig();
        presenter.checkRateApp();
    }

    /**
     * Marks the action as selected in the adapter first. Ids 2 and 3 switch panes exactly as
     * onGetActions does; 0, 1, 4, 5, 6, 7 and 8 each open a screen or dialog; any other id only
     * changes the selection.
     */
    @Override
    public void onSelectAction(ActionSelectDTO handle) {
        actionsAdapter.selectAction(handle.getId());
        switch (handle.getId()) {
            case 2:
                statsFragment.update(handle.getFirst(), handle.getSecond(), handle.getThird(), 1);
                hideFragment(lessonCategoriesFragment);
                gamesOnlineView.show();
                break;
            case 3:
                statsFragment.update(handle.getFirst(), handle.getSecond(), handle.getThird(), 0);
                showFragment(lessonCategoriesFragment);
                gamesOnlineView.hide();
                break;
            case 0:
                startActivity(new Intent(this, GameRatingActivity.class));
                break;
            case 1:
                showTournament();
                break;
            case 7:
                showProfile();
                break;
            case 8:
                showInviteFrame();
                break;
            case 5:
                RadioDialog.newInstance().show(getSupportFragmentManager(), RadioDialog.TAG);
                break;
            case 4:
                CertificateDialog.newInstance().show(getSupportFragmentManager(), "CertificateDialog");
                break;
            case 6:
                VideoDialog.newInstance()
                        .show(this.getSupportFragmentManager(), VideoDialog.TAG);
                break;
        }
    }



    @Override
    public void onStatistic(Statistic statistic) {
        gamesOnlineView.setOnlinePlayers(statistic.users_online);
        gamesOnlineView.setGamesOnline(statistic.games_online);
    }

    /**
     * A loaded social profile supplies both the name and the avatar URL, which are cached for
     * later reconnects in onResume and then used to connect.
     */
    @Override
    public void onSuccess(SocialPerson person, int socialNetworkType, String accessToken) {
        this.userName = person.getName();
        this.userPick = person.getAvatarURL();

        presenter.connect(userName, userPick);
    }

    /**
     * A pair of -1 and -1 opens the sign-in prompt, whose OK button leads to SignInActivity; any
     * other pair opens the user profile.
     */
    @Override
    public void onTryShowProfileSuccess(Pair<Integer, Integer> integerIntegerPair) {
        if (integerIntegerPair.getFirst() == -1 && integerIntegerPair.getSecond() == -1) {
            AuthDialog.Companion.newInstance(this.getString(R.string.not_signed_in_dialog_message))
                    .show(getSupportFragmentManager(), "AuthDialog");

        }
        else
            startActivity(new Intent(this, UserProfileActivity.class));
    }

    @Override
    public void onUnknownError(int code) {
    }

    @Override
    public void onUpdateMoneyConfigSuccess() {

    }

    /**
     * Refreshes online stats with the total games counted as wins plus losses, for example 7 wins
     * and 3 losses give 10. Analytics events fire only when a level or knowledge level changed to
     * one of the listed values, and only when there is an earlier user to compare with;
     * UserUpdateEvent is posted in every case.
     */
    @Override
    public void onUser(User oldUser, User user) {
        statsFragment.update(user.wins + user.loose, user.wins, user.loose, 1, false);
        gamesOnlineView.hideSocketStatus();

        if(oldUser != null) {
            int oldLevel = oldUser.getLevel();
            int oldKnowledgeLevel = oldUser.getKnowledgeLevel();
            int level = user.getLevel();
            int knowledgeLevel = user.getKnowledgeLevel();

            // Only reaching levels 3, 6 and 10 is logged, to both Firebase and AppsFlyer; a change
            // to any other level logs nothing.
            if(oldLevel != level) {
                switch (level) {
                    case 3:
                        fbAnalytics.logEvent("and_reached_3", null);
                        afAnalytics.logEvent(this, "and_reached_3", null);
                        break;
                    case 6:
                        fbAnalytics.logEvent("and_reached_6", null);
                        afAnalytics.logEvent(this, "and_reached_6", null);
                        break;
                    case 10:
                        fbAnalytics.logEvent("and_reached_10", null);
                        afAnalytics.logEvent(this, "and_reached_10", null);
                        break;
                }
            }
            // Knowledge levels 1 through 7 each map to their own event name; values outside that
            // range log nothing.
            if(oldKnowledgeLevel != knowledgeLevel) {
                switch (knowledgeLevel) {
                    case 1:
                        fbAnalytics.logEvent("and_knowledge_level_novice", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_novice", null);
                        break;
                    case 2:
                        fbAnalytics.logEvent("and_knowledge_level_beginner", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_beginner", null);
                        break;
                    case 3:
                        fbAnalytics.logEvent("and_knowledge_level_intermediate", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_intermediate", null);
                        break;
                    case 4:
                        fbAnalytics.logEvent("and_knowledge_level_confident", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_confident", null);
                        break;
                    case 5:
                        fbAnalytics.logEvent("and_knowledge_level_advanced", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_advanced", null);
                        break;
                    case 6:
                        fbAnalytics.logEvent("and_knowledge_level_expert", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_expert", null);
                        break;
                    case 7:
                        fbAnalytics.logEvent("and_knowledge_level_linguist", null);
                        afAnalytics.logEvent(this, "and_knowledge_level_linguist", null);
                        break;
                }
            }
        }

        EventBus.getDefault().post(new UserUpdateEvent());
    }

    /**
     * Action clicks from the adapter go through the presenter, which answers with onSelectAction.
     */
    @Override
    public void performAction(int type) {
        presenter.selectAction(type);
    }

    @Override
    public void refreshLessonCategoriesStats() {
        presenter.getLessonsStats();
    }

    public void showInviteFrame() {
        addFragment(GameInviteFragment.Companion.newInstance(), "GameInviteFragment", R.id.game_profile_content, true);
    }

    /**
     * Goes back one step before adding the games-choice fragment for the given Facebook id on the
     * main content container.
     */
    @Override
    public void showInviteFriend(String facebookId) {
        onBackPressed();
        addFragment(GameChooseGamesFragment.Companion.newInstance(facebookId), "GameChooseGamesFragment", R.id.game_profile_content, true);
    }

    public void showProfile() {
        presenter.tryShowProfile();
    }

    @Override
    public void showRateAppDialog() {
        RateAppDialog.newInstance().show(getSupportFragmentManager(), "RateAppDialog");
    }

    @Override
    public void showSubscriptions() {
        startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
    }

    public void showTournament() {
        addFragment(GameTournamentFragment.Companion.newInstance(), "GameTournamentFragment", R.id.game_profile_content, true);
    }

    /**
     * Opens subscriptions and stops if the content needs premium, or if this is a tournament and
     * tournaments need premium. Otherwise every argument is handed unchanged to the online start
     * behavior, so this is the single gate for online games.
     */
    @Override
    public void startGame(boolean invite, String token, LearnContent learnContent, int playListId, boolean isTournament, boolean withBot) {
        if((MoneyEngine.getInstance().gamePremiumCheck(learnContent) || (isTournament && MoneyEngine.getInstance().tournamentPremiumCheck()))) {
            startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
            return;
        }

        startOnlineGameBehavior.startGame(this, invite, token, learnContent, playListId, isTournament, withBot);
    }

    /**
     * Only the content premium check applies here; when it passes, the offline behavior gets no
     * invite, no token, playlist 0 and false in the tournament position.
     */
    @Override
    public void startOfflineGame(LearnContent learnContent, boolean isTournament) {
        if(MoneyEngine.getInstance().gamePremiumCheck(learnContent)) {
            startActivity(new Intent(this, PremiumSubscriptionsActivity.class));
            return;
        }

        startOfflineGameBehavior.startGame(this, false, null, learnContent, 0, false, isTournament);
    }

    /**
     * Intent extra keys for the pending game start; onCreate reads them and then resets them to 0.
     */
    private static final String CONTENT_ID = "CONTENT_ID";
    private static final String PLAYLIST_ID = "PLAYLIST_ID";
}
