/*
 * Fills the injectable fields of a PremiumSubscriptionsActivity from four providers. injectMembers
 * sets the settings field through BaseActivity_MembersInjector, then the presenter, Firebase
 * Analytics and AppsFlyer fields, each through a static helper that assigns straight to the
 * activity's field. Those helpers can also be called alone to set one field on an instance.
 */
package ru.fenranor.lingo.premium_subscriptions;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class PremiumSubscriptionsActivity_MembersInjector implements MembersInjector<PremiumSubscriptionsActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<PremiumSubscriptionsPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  public PremiumSubscriptionsActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<PremiumSubscriptionsPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
  }

  public static MembersInjector<PremiumSubscriptionsActivity> create(
      Provider<Settings> settingsProvider, Provider<PremiumSubscriptionsPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    return new PremiumSubscriptionsActivity_MembersInjector(settingsProvider, presenterProvider, fbAnalyticsProvider, afAnalyticsProvider);
  }

  /**
   * Stores the value as given, with no null check, so a null argument leaves the field null.
   */
  public static void injectAfAnalytics(PremiumSubscriptionsActivity instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectFbAnalytics(PremiumSubscriptionsActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectPresenter(PremiumSubscriptionsActivity instance,
      PremiumSubscriptionsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(PremiumSubscriptionsActivity instance) {
    // The settings field belongs to the base activity, so its assignment goes through the base
    // class's injector rather than a helper here.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    // Each injectMembers call asks every provider again, so injecting the same activity twice
    // replaces all four fields.
    injectAfAnalytics(instance, afAnalyticsProvider.get());
  }
}
