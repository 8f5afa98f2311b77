/*
 * Fills the settings field of a DownloadReceiver with a value taken from a Dagger provider each
 * time injectMembers runs; injectSettings sets a value the caller already holds.
 */
package ru.fenranor.lingo.app.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class DownloadReceiver_MembersInjector implements MembersInjector<DownloadReceiver> {
  private final Provider<Settings> settingsProvider;

  public DownloadReceiver_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<DownloadReceiver> create(Provider<Settings> settingsProvider) {
    return new DownloadReceiver_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(DownloadReceiver instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(DownloadReceiver instance, Settings settings) {
    // The field is assigned directly, so it must not be private in DownloadReceiver.
    instance.settings = settings;
  }
}
