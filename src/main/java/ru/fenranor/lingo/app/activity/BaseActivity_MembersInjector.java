/*
 * Dagger members injector for BaseActivity: injectMembers takes one value from the Settings
 * provider and assigns it to the screen's settings field. No other field of the screen is touched.
 */
package ru.fenranor.lingo.app.activity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Settings> settingsProvider;

  public BaseActivity_MembersInjector(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Settings> settingsProvider) {
    return new BaseActivity_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(BaseActivity instance, Settings settings) {
    instance.settings = settings;
  }
}
