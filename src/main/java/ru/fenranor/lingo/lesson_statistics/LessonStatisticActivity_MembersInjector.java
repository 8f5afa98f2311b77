/*
 * Fills the activity's injected fields from five providers. The base activity's settings go first
 * through its own injector, then analytics, the presenter and the named game behavior. Every
 * injectMembers call asks each provider for a value, so scoping in the providers decides whether
 * objects are reused. The static inject methods write the package-visible fields directly, so
 * those fields must stay non-private.
 */
package ru.fenranor.lingo.lesson_statistics;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

public final class LessonStatisticActivity_MembersInjector implements MembersInjector<LessonStatisticActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<LessonStatisticsPresenter> presenterProvider;

  private final Provider<StartGameBehavior> startOnlineGameBehaviorProvider;

  public LessonStatisticActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<LessonStatisticsPresenter> presenterProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider) {
    this.settingsProvider = settingsProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.startOnlineGameBehaviorProvider = startOnlineGameBehaviorProvider;
  }

  public static MembersInjector<LessonStatisticActivity> create(Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<LessonStatisticsPresenter> presenterProvider,
      Provider<StartGameBehavior> startOnlineGameBehaviorProvider) {
    return new LessonStatisticActivity_MembersInjector(settingsProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider, startOnlineGameBehaviorProvider);
  }

  @Override
  public void injectMembers(LessonStatisticActivity instance) {
    // Base-class members are set before this class's own fields, keeping the superclass's
    // dependencies in place first.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectStartOnlineGameBehavior(instance, startOnlineGameBehaviorProvider.get());
  }

  public static void injectFbAnalytics(LessonStatisticActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(LessonStatisticActivity instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(LessonStatisticActivity instance,
      LessonStatisticsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier matches the one on the activity field, so the binding named start_online_game is
   * the one supplied here.
   */
  @Named("start_online_game")
  public static void injectStartOnlineGameBehavior(LessonStatisticActivity instance,
      StartGameBehavior startOnlineGameBehavior) {
    instance.startOnlineGameBehavior = startOnlineGameBehavior;
  }
}
