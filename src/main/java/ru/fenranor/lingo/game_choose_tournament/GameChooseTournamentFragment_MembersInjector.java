/*
 * Writes a presenter, a FirebaseAnalytics client and an AppsFlyerLib instance straight into
 * GameChooseTournamentFragment's fields, so those fields must be reachable from this package.
 * injectMembers resolves each provider once and assigns them in a fixed order, presenter first.
 * The static setters can also be called alone, which is how the tournament component fills the
 * fragment.
 */
package ru.fenranor.lingo.game_choose_tournament;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameChooseTournamentFragment_MembersInjector
    implements MembersInjector<GameChooseTournamentFragment> {
  private final Provider<GameChooseTournamentPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  public GameChooseTournamentFragment_MembersInjector(
      Provider<GameChooseTournamentPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
  }

  public static MembersInjector<GameChooseTournamentFragment> create(
      Provider<GameChooseTournamentPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider) {
    return new GameChooseTournamentFragment_MembersInjector(presenterProvider, fbAnalyticsProvider, afAnalyticsProvider);
  }

  @Override
  public void injectMembers(GameChooseTournamentFragment instance) {
    // All three providers are resolved again on each call, so whether a repeated call gets the
    // same presenter depends on the provider passed to create().
    injectPresenter(instance, presenterProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
  }

  public static void injectPresenter(GameChooseTournamentFragment instance,
      GameChooseTournamentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The tournament component passes this value only after checkNotNullFromComponent, which throws
   * on null.
   */
  public static void injectFbAnalytics(GameChooseTournamentFragment instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(GameChooseTournamentFragment instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }
}
