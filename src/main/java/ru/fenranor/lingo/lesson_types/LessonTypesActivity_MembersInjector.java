/*
 * Fills LessonTypesActivity's injected fields from two providers. injectMembers first sets the
 * settings field through the base activity's injector, then the presenter field. Each injection
 * pulls one value from each provider, so whether instances are shared depends on how the providers
 * are scoped.
 */
package ru.fenranor.lingo.lesson_types;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class LessonTypesActivity_MembersInjector
    implements MembersInjector<LessonTypesActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<LessonTypesPresenter> presenterProvider;

  public LessonTypesActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<LessonTypesPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonTypesActivity> create(Provider<Settings> settingsProvider,
      Provider<LessonTypesPresenter> presenterProvider) {
    return new LessonTypesActivity_MembersInjector(settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LessonTypesActivity instance) {
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the presenter into the ru.fenranor.lingo.lesson_types.LessonTypesActivity.presenter
   * field.
   */
  public static void injectPresenter(LessonTypesActivity instance,
      LessonTypesPresenter presenter) {
    // A plain field write; it compiles because presenter is package-private and this class is in
    // the activity's package.
    instance.presenter = presenter;
  }
}
