/*
 * Wraps LessonMainModule.provideContext() as a Factory of Context. get() calls the module afresh
 * each time, with no caching.
 */
package ru.fenranor.lingo.lesson_main.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonMainModule_ProvideContextFactory implements Factory<Context> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideContextFactory(LessonMainModule module) {
    this.module = module;
  }

  public static LessonMainModule_ProvideContextFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LessonMainModule instance) {
    // A null result throws NullPointerException at this point instead of being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
