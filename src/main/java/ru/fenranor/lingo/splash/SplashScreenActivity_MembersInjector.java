/*
 * Fills the @Inject fields of SplashScreenActivity. injectMembers first sets the inherited
 * Settings field through BaseActivity's injector, then the Firebase and AppsFlyer analytics
 * objects, and finally the presenter, fetching each from its provider on every call. The static
 * inject methods assign the fields directly, which works because those fields are package-private
 * and this class is in the same package.
 */
package ru.fenranor.lingo.splash;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashScreenActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * The static create mirrors the constructor, so a component can build the injector from
   * providers alone.
   */
  public static MembersInjector<SplashScreenActivity> create(Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashScreenActivity_MembersInjector(settingsProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Fields of the base class are set before those of the subclass.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    // onCreate calls presenter.attach right after super.onCreate, so this field must be set by the
    // time that call runs.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFbAnalytics(SplashScreenActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(SplashScreenActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(SplashScreenActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }
}
