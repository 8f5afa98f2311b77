/*
 * Fills an UpdateService's settings field. injectMembers takes one Settings from the stored
 * provider on each call and hands it to the static injectSettings, which assigns the field
 * directly without going through the provider.
 */
package ru.fenranor.lingo.app.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class UpdateService_MembersInjector implements MembersInjector<UpdateService> {
  private final Provider<Settings> settingsProvider;

  public UpdateService_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<UpdateService> create(Provider<Settings> settingsProvider) {
    return new UpdateService_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(UpdateService instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(UpdateService instance, Settings settings) {
    instance.settings = settings;
  }
}
