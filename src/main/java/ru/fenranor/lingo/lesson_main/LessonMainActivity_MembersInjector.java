/*
 * Fills LessonMainActivity's injected fields from four providers. Each call to injectMembers takes
 * a fresh value from every provider and stores it, filling the settings through BaseActivity's
 * injector first, then the presenter and the two analytics clients. Each static inject method
 * writes one field directly, which works because those fields are package-visible and this class
 * sits in the activity's package.
 */
package ru.fenranor.lingo.lesson_main;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class LessonMainActivity_MembersInjector implements MembersInjector<LessonMainActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<LessonMainPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  /**
   * The providers are only stored here and not called, so no value is obtained until injectMembers
   * runs.
   */
  public LessonMainActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<LessonMainPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
  }

  /**
   * Gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<LessonMainActivity> create(Provider<Settings> settingsProvider,
      Provider<LessonMainPresenter> presenterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    return new LessonMainActivity_MembersInjector(settingsProvider, presenterProvider, fbAnalyticsProvider, afAnalyticsProvider);
  }

  @Override
  public void injectMembers(LessonMainActivity instance) {
    // The base class's field is filled first, before the fields that the activity itself declares.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
  }

  public static void injectPresenter(LessonMainActivity instance, LessonMainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFbAnalytics(LessonMainActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(LessonMainActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }
}
