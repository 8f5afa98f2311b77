/*
 * Exposes LessonMainModule.provideDecoration() as a Factory of RecyclerView item decorations. Each
 * get() asks the module again, so any reuse of one decoration depends on the module itself.
 */
package ru.fenranor.lingo.lesson_main.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonMainModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final LessonMainModule module;

  public LessonMainModule_ProvideDecorationFactory(LessonMainModule module) {
    this.module = module;
  }

  public static LessonMainModule_ProvideDecorationFactory create(LessonMainModule module) {
    return new LessonMainModule_ProvideDecorationFactory(module);
  }

  public static RecyclerView.ItemDecoration provideDecoration(LessonMainModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }
}
