/*
 * Wraps LessonStatisticsModule.provideStartOnlineGameBehavior as a Dagger Factory. get() delegates
 * to the static method, which calls the module and rejects a null result.
 */
package ru.fenranor.lingo.lesson_statistics.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory implements Factory<StartGameBehavior> {
  private final LessonStatisticsModule module;

  public LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory(
      LessonStatisticsModule module) {
    this.module = module;
  }

  // Every call runs the module method again. Single-instance behavior comes only from the
  // DoubleCheck wrapper in the component.
  @Override
  public StartGameBehavior get() {
    return provideStartOnlineGameBehavior(module);
  }

  public static LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory create(
      LessonStatisticsModule module) {
    return new LessonStatisticsModule_ProvideStartOnlineGameBehaviorFactory(module);
  }

  // The static form lets callers obtain the value without a factory instance. A null from the
  // module throws through checkNotNullFromProvides.
  public static StartGameBehavior provideStartOnlineGameBehavior(LessonStatisticsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartOnlineGameBehavior());
  }
}
