/*
 * Fills the injected fields of a SelectLanguageActivity from six providers, one per field,
 * including the Settings field that BaseActivity declares. injectMembers calls get() on every
 * provider once per call. It writes the base-class field first through BaseActivity's injector,
 * then the activity's own five fields. Each static inject method assigns a single field, so other
 * code can set one member without a full injector.
 */
package ru.fenranor.lingo.select_language;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class SelectLanguageActivity_MembersInjector implements MembersInjector<SelectLanguageActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  private final Provider<SelectLanguagePresenter> presenterProvider;

  private final Provider<SelectLanguageAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  /**
   * Only stores the providers; none is called until injectMembers runs.
   */
  public SelectLanguageActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<SelectLanguagePresenter> presenterProvider,
      Provider<SelectLanguageAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    this.settingsProvider = settingsProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
  }

  /**
   * Static factory equal to the constructor, with the same six providers in the same order.
   */
  public static MembersInjector<SelectLanguageActivity> create(
      Provider<Settings> settingsProvider, Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider,
      Provider<SelectLanguagePresenter> presenterProvider,
      Provider<SelectLanguageAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider) {
    return new SelectLanguageActivity_MembersInjector(settingsProvider, fbAnalyticsProvider, afAnalyticsProvider, presenterProvider, adapterProvider, decorationProvider);
  }

  @Override
  public void injectMembers(SelectLanguageActivity instance) {
    // Whether each get() returns a new or shared object depends on how the provider was built;
    // this method just assigns whatever comes back.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
  }

  /**
   * Writes the package-visible field directly with no null check, so a null value is stored as
   * given.
   */
  public static void injectFbAnalytics(SelectLanguageActivity instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(SelectLanguageActivity instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }

  public static void injectPresenter(SelectLanguageActivity instance,
      SelectLanguagePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SelectLanguageActivity instance,
      SelectLanguageAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Assigns the decoration that onCreate later adds to the RecyclerView.
   */
  public static void injectDecoration(SelectLanguageActivity instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }
}
