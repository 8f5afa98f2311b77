/*
 * Fills a ReminderService's settings field. The constructor or create keeps the provider,
 * injectMembers takes one Settings from it per call, and the static injectSettings writes the
 * field directly, so it also works with a Settings already in hand.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class ReminderService_MembersInjector implements MembersInjector<ReminderService> {
  private final Provider<Settings> settingsProvider;

  public ReminderService_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<ReminderService> create(Provider<Settings> settingsProvider) {
    return new ReminderService_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(ReminderService instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(ReminderService instance, Settings settings) {
    instance.settings = settings;
  }
}
