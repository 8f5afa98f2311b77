/*
 * Sets the injected fields of GameProfileActivity from ten providers: settings for the base
 * activity, two profile behaviors, two analytics clients, the presenter, the actions adapter and
 * layout manager, and two game-start behaviors. injectMembers calls get() once on each provider
 * and assigns the results through static setters. A component may also call those setters one at a
 * time. Fields are written directly, so they must stay non-private and reachable from this
 * package.
 */
package ru.fenranor.lingo.game_profile;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter;
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class GameProfileActivity_MembersInjector implements MembersInjector<GameProfileActivity> {
  private final Provider<Settings> settingsProvider;

  /**
   * The two GetProfileBehavior providers share a type, so only their position in the constructor
   * tells them apart. Swapping those arguments still compiles and quietly gives each field the
   * other's behavior.
   */
  private final Provider<GetProfileBehavior> googleBehaviorProvider;

  private final Provider<GetProfileBehavior> facebookBehaviorProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<GameProfilePresenter> presenterProvider;

  private final Provider<ActionsAdapter> actionsAdapterProvider;

  private final Provider<LinearLayoutManager> actionsLayoutManagerProvider;

  private final Provider<StartGameBehavior> startOnlineGameBehaviorProvider;

  private final Provider<StartGameBehavior> startOfflineGameBehaviorProvider;

  public GameProfileActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<GetProfileBehavior> googleBehaviorProvider,
      Provider<GetProfileBehavior> facebookBehaviorProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameProfilePresenter> presenterProvider,
      Provider<ActionsAdapter> actionsAdapterProvider,
      Provider<LinearLayoutManager> actionsLayoutManagerProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider,
      Provider<StartGameBehavior> startOfflineGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.googleBehaviorProvider = googleBehaviorProvider;
    this.facebookBehaviorProvider = facebookBehaviorProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.actionsAdapterProvider = actionsAdapterProvider;
    this.actionsLayoutManagerProvider = actionsLayoutManagerProvider;
    this.startOnlineGameBehaviorProvider = startOnlineGameBehaviorProvider;
    this.startOfflineGameBehaviorProvider = startOfflineGameBehaviorProvider;
  }

  /**
   * Takes the same argument order as the constructor. Callers must keep this exact sequence,
   * because two pairs of providers share a type and the compiler cannot catch a swap.
   */
  public static MembersInjector<GameProfileActivity> create(Provider<Settings> settingsProvider,
      Provider<GetProfileBehavior> googleBehaviorProvider,
      Provider<GetProfileBehavior> facebookBehaviorProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameProfilePresenter> presenterProvider,
      Provider<ActionsAdapter> actionsAdapterProvider,
      Provider<LinearLayoutManager> actionsLayoutManagerProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider,
      Provider<StartGameBehavior> startOfflineGameBehaviorProvider) {
    return new GameProfileActivity_MembersInjector(settingsProvider, googleBehaviorProvider, facebookBehaviorProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider, actionsAdapterProvider, actionsLayoutManagerProvider, startOnlineGameBehaviorProvider, startOfflineGameBehaviorProvider);
  }

  @Override
  public void injectMembers(GameProfileActivity instance) {
    // Settings is a field of the base activity, so it is set through that class's injector rather
    // than a setter here, and before any of this class's fields.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    // Each provider is called exactly once per injectMembers. An unscoped provider therefore gives
    // every injected activity its own fresh instance.
    injectGoogleBehavior(instance, googleBehaviorProvider.get());
    injectFacebookBehavior(instance, facebookBehaviorProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectActionsAdapter(instance, actionsAdapterProvider.get());
    injectActionsLayoutManager(instance, actionsLayoutManagerProvider.get());
    injectStartOnlineGameBehavior(instance, startOnlineGameBehaviorProvider.get());
    injectStartOfflineGameBehavior(instance, startOfflineGameBehaviorProvider.get());
  }

  @Named("google_get_profile")
  public static void injectGoogleBehavior(GameProfileActivity instance,
      GetProfileBehavior googleBehavior) {
    instance.googleBehavior = googleBehavior;
  }

  @Named("facebook_get_profile")
  public static void injectFacebookBehavior(GameProfileActivity instance,
      GetProfileBehavior facebookBehavior) {
    instance.facebookBehavior = facebookBehavior;
  }

  public static void injectFbAnalytics(GameProfileActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(GameProfileActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(GameProfileActivity instance,
      GameProfilePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectActionsAdapter(GameProfileActivity instance,
      ActionsAdapter actionsAdapter) {
    instance.actionsAdapter = actionsAdapter;
  }

  public static void injectActionsLayoutManager(GameProfileActivity instance,
      LinearLayoutManager actionsLayoutManager) {
    instance.actionsLayoutManager = actionsLayoutManager;
  }

  /**
   * The qualifier selects the online binding of StartGameBehavior, and the offline setter below
   * uses its own name. Mixing the two names up would give each field the other's binding.
   */
  @Named("start_online_game")
  public static void injectStartOnlineGameBehavior(GameProfileActivity instance,
      StartGameBehavior startOnlineGameBehavior) {
    instance.startOnlineGameBehavior = startOnlineGameBehavior;
  }

  @Named("start_offline_game")
  public static void injectStartOfflineGameBehavior(GameProfileActivity instance,
      StartGameBehavior startOfflineGameBehavior) {
    instance.startOfflineGameBehavior = startOfflineGameBehavior;
  }
}
