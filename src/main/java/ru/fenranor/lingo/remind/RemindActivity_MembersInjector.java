/*
 * Sets the two injected fields of a RemindActivity: settings, inherited from BaseActivity, and
 * presenter. Providers are stored at construction, and get() is called on them during each
 * injectMembers, so each injection receives whatever instance the providers return at that moment.
 */
package ru.fenranor.lingo.remind;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class RemindActivity_MembersInjector implements MembersInjector<RemindActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<RemindPresenter> presenterProvider;

  public RemindActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<RemindPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RemindActivity> create(Provider<Settings> settingsProvider,
      Provider<RemindPresenter> presenterProvider) {
    return new RemindActivity_MembersInjector(settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RemindActivity instance) {
    // The base-class field is filled first, then this class's own field.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set it without building an injector.
   * This works because presenter is package-visible and this class shares its package.
   */
  public static void injectPresenter(RemindActivity instance, RemindPresenter presenter) {
    instance.presenter = presenter;
  }
}
