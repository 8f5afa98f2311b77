/*
 * Sets a NotificationService's settings field from a provider. injectMembers takes one Settings
 * from the provider on each call and passes it to the static injectSettings, which assigns the
 * field directly, so that field must be visible from this package.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
  private final Provider<Settings> settingsProvider;

  public NotificationService_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<NotificationService> create(Provider<Settings> settingsProvider) {
    return new NotificationService_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(NotificationService instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(NotificationService instance, Settings settings) {
    instance.settings = settings;
  }
}
