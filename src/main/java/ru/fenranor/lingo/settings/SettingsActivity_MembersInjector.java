/*
 * Fills a SettingsActivity's injected fields. The Settings field declared in BaseActivity is set
 * through BaseActivity_MembersInjector, and then the presenter field is set directly. Each
 * injectMembers call takes fresh values from both providers.
 */
package ru.fenranor.lingo.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class SettingsActivity_MembersInjector
    implements MembersInjector<SettingsActivity> {
  private final Provider<Settings> settingsProvider;
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<Settings> settingsProvider, Provider<SettingsPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The base-class field is filled first, then the subclass's own field, following the class
    // hierarchy.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<Settings> settingsProvider, Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(settingsProvider, presenterProvider);
  }

  /**
   * Writes the field directly, which is why SettingsActivity.presenter cannot be private.
   */
  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
