/*
 * Supplies a SelectLanguageAdapter by calling provideAdapter() on a stored LessonMainModule. The
 * static method serves callers that already hold a module, and get() routes through it.
 */
package ru.fenranor.lingo.lesson_main.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.select_language.adapter.SelectLanguageAdapter;

public final class LessonMainModule_ProvideAdapterFactory implements Factory<SelectLanguageAdapter> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideAdapterFactory(LessonMainModule module) {
    this.module = module;
  }

  public static LessonMainModule_ProvideAdapterFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideAdapterFactory(module);
  }

  public static SelectLanguageAdapter provideAdapter(LessonMainModule instance) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }

  @Override
  public SelectLanguageAdapter get() {
    return provideAdapter(module);
  }
}
