/*
 * Fills the presenter field of LessonStatisticContentFragment from a Provider. injectMembers
 * fetches one presenter per call and hands it to the static injectPresenter, which assigns the
 * field directly.
 */
package ru.fenranor.lingo.lesson_statistics_content;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonStatisticContentFragment_MembersInjector implements MembersInjector<LessonStatisticContentFragment> {
  private final Provider<LessonStatisticsContentPresenter> presenterProvider;

  public LessonStatisticContentFragment_MembersInjector(
      Provider<LessonStatisticsContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LessonStatisticContentFragment> create(
      Provider<LessonStatisticsContentPresenter> presenterProvider) {
    return new LessonStatisticContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LessonStatisticContentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      LessonStatisticContentFragment instance, LessonStatisticsContentPresenter presenter) {
    // Direct assignment requires presenter to stay non-private and in this package. It must happen
    // before onCreate, which calls presenter.attach.
    instance.presenter = presenter;
  }
}
