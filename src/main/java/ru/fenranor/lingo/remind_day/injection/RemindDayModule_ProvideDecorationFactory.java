/*
 * Wraps RemindDayModule.provideDecoration() as a Dagger Factory for a RecyclerView item
 * decoration. Each get() asks the module again, and a null result throws NullPointerException.
 */
package ru.fenranor.lingo.remind_day.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindDayModule_ProvideDecorationFactory implements Factory<RecyclerView.ItemDecoration> {
  private final RemindDayModule module;

  public RemindDayModule_ProvideDecorationFactory(RemindDayModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.ItemDecoration get() {
    return provideDecoration(module);
  }

  public static RemindDayModule_ProvideDecorationFactory create(RemindDayModule module) {
    return new RemindDayModule_ProvideDecorationFactory(module);
  }

  /**
   * Shared by get() and by callers that already have the module, so the null check runs on both
   * paths.
   */
  public static RecyclerView.ItemDecoration provideDecoration(RemindDayModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDecoration());
  }
}
