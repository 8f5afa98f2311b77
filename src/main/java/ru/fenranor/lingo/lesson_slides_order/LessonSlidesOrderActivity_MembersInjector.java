/*
 * Sets the two injected members of the slides order activity: settings through the base activity's
 * injector, and the presenter directly.
 */
package ru.fenranor.lingo.lesson_slides_order;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.Settings;
import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;

public final class LessonSlidesOrderActivity_MembersInjector implements MembersInjector<LessonSlidesOrderActivity> {
  private final Provider<Settings> settingsProvider;

  private final Provider<LessonSlidesOrderPresenter> presenterProvider;

  public LessonSlidesOrderActivity_MembersInjector(Provider<Settings> settingsProvider,
      Provider<LessonSlidesOrderPresenter> presenterProvider) {
    this.settingsProvider = settingsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonSlidesOrderActivity> create(
      Provider<Settings> settingsProvider,
      Provider<LessonSlidesOrderPresenter> presenterProvider) {
    return new LessonSlidesOrderActivity_MembersInjector(settingsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LessonSlidesOrderActivity instance) {
    // Each call pulls fresh values from both providers, so whether instances are shared depends on
    // the providers passed in.
    BaseActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a component can set the presenter without building this injector. It writes the
   * package-private field, which requires this class to share the activity's package.
   */
  public static void injectPresenter(LessonSlidesOrderActivity instance,
      LessonSlidesOrderPresenter presenter) {
    instance.presenter = presenter;
  }
}
