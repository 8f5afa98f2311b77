/*
 * Fills the settings, adapter and two analytics fields of GameChooseFragment. injectMembers takes
 * one instance from each stored Provider and hands it to the matching static injectX method. The
 * component in DaggerGameChooseComponent calls those static methods directly with its own
 * providers, so both paths write the fields the same way.
 */
package ru.fenranor.lingo.game_choose;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.SharedPreferencesSettings;
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter;

public final class GameChooseFragment_MembersInjector implements MembersInjector<GameChooseFragment> {
  private final Provider<SharedPreferencesSettings> settingsProvider;

  private final Provider<GameChooseAdapter> adapterProvider;

  private final Provider<FirebaseAnalytics> fbAnalyticsProvider;

  private final Provider<AppsFlyerLib> afAnalyticsProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public GameChooseFragment_MembersInjector(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<GameChooseAdapter> adapterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    this.settingsProvider = settingsProvider;
    this.adapterProvider = adapterProvider;
    this.fbAnalyticsProvider = fbAnalyticsProvider;
    this.afAnalyticsProvider = afAnalyticsProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<GameChooseFragment> create(
      Provider<SharedPreferencesSettings> settingsProvider,
      Provider<GameChooseAdapter> adapterProvider,
      Provider<FirebaseAnalytics> fbAnalyticsProvider,
      Provider<AppsFlyerLib> afAnalyticsProvider) {
    return new GameChooseFragment_MembersInjector(
        settingsProvider, adapterProvider, fbAnalyticsProvider, afAnalyticsProvider);
  }

  /**
   * Injects settings, adapter, then the two analytics clients. Whether each get creates a new
   * object or returns a cached one depends on the provider passed in.
   */
  @Override
  public void injectMembers(GameChooseFragment instance) {
    injectSettings(instance, settingsProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectFbAnalytics(instance, fbAnalyticsProvider.get());
    injectAfAnalytics(instance, afAnalyticsProvider.get());
  }

  /**
   * The static setters write the fields directly, so the fragment fields must stay visible to this
   * package. A single field can be set without the others.
   */
  public static void injectSettings(
      GameChooseFragment instance, SharedPreferencesSettings settings) {
    instance.settings = settings;
  }

  public static void injectAdapter(GameChooseFragment instance, GameChooseAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectFbAnalytics(GameChooseFragment instance, FirebaseAnalytics fbAnalytics) {
    instance.fbAnalytics = fbAnalytics;
  }

  public static void injectAfAnalytics(GameChooseFragment instance, AppsFlyerLib afAnalytics) {
    instance.afAnalytics = afAnalytics;
  }
}
