/*
 * Writes three dependencies into a GameChooseGamesFragment's fields: a FirebaseAnalytics instance,
 * an AppsFlyerLib instance and a GameChooseGamesPresenter. injectMembers takes one value from each
 * held Provider and hands it to the matching static setter. Callers that already hold the values,
 * such as a component, can call the static setters directly.
 */
package ru.fenranor.lingo.game_choose_games;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameChooseGamesFragment_MembersInjector implements MembersInjector<GameChooseGamesFragment> {
  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<GameChooseGamesPresenter> presenterProvider;

  public GameChooseGamesFragment_MembersInjector(Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameChooseGamesPresenter> presenterProvider) {
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameChooseGamesFragment> create(
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<GameChooseGamesPresenter> presenterProvider) {
    return new GameChooseGamesFragment_MembersInjector(fbAnalyticsProvider, afAnalyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GameChooseGamesFragment instance) {
    // The fields are filled in a fixed order, each from a fresh Provider.get(), so whether values
    // are shared depends on how each provider was built.
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFbAnalytics(GameChooseGamesFragment instance,
      FirebaseAnalytics fbAnalytics) {
    // Plain field assignment with no null check, so the fragment's fields must not be private.
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(GameChooseGamesFragment instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(GameChooseGamesFragment instance,
      GameChooseGamesPresenter presenter) {
    instance.presenter = presenter;
  }
}
