/*
 * Fills the five injected fields of an OnBoardingDictionaryFragment (presenter, list adapter, item
 * decoration and the two analytics clients) by assigning them directly, so those fields cannot be
 * private. An instance holds one Provider per field, and injectMembers asks each provider for a
 * value and sets it. The static inject methods let a component set the fields from its own
 * providers without building this object, as DaggerOnBoardingDictionaryComponent.inject does.
 */
package ru.fenranor.lingo.on_boarding_dictionary;

import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter;

public final class OnBoardingDictionaryFragment_MembersInjector implements MembersInjector<OnBoardingDictionaryFragment> {
  private final Provider<OnBoardingDictionaryPresenter> presenterProvider;

  private final Provider<OnBoardingDictionaryAdapter> adapterProvider;

  private final Provider<RecyclerView.ItemDecoration> decorationProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs.
   */
  public OnBoardingDictionaryFragment_MembersInjector(
      Provider<OnBoardingDictionaryPresenter> presenterProvider,
      Provider<OnBoardingDictionaryAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.decorationProvider = decorationProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
  }

  public static MembersInjector<OnBoardingDictionaryFragment> create(
      Provider<OnBoardingDictionaryPresenter> presenterProvider,
      Provider<OnBoardingDictionaryAdapter> adapterProvider,
      Provider<RecyclerView.ItemDecoration> decorationProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider, Provider<AppsFlyerLib> afAnalyticsProvider) {
    return new OnBoardingDictionaryFragment_MembersInjector(presenterProvider, adapterProvider, decorationProvider, fbAnalyticsProvider, afAnalyticsProvider);
  }

  @Override
  public void injectMembers(OnBoardingDictionaryFragment instance) {
    // Fields are set in declaration order. Each get() may build a new object or return a cached
    // one, depending on how that provider was made, and injecting the same fragment again
    // overwrites the earlier values.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectDecoration(instance, decorationProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null presenter is stored as is.
   */
  public static void injectPresenter(OnBoardingDictionaryFragment instance,
      OnBoardingDictionaryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(OnBoardingDictionaryFragment instance,
      OnBoardingDictionaryAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectDecoration(OnBoardingDictionaryFragment instance,
      RecyclerView.ItemDecoration decoration) {
    instance.decoration = decoration;
  }

  public static void injectFbAnalytics(OnBoardingDictionaryFragment instance,
      FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(OnBoardingDictionaryFragment instance,
      AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }
}
