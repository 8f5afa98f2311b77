/*
 * Wraps RemindDayModule.provideAdapter() as a Dagger Factory. No caching happens here: each get()
 * asks the module for an adapter, and a null return throws NullPointerException.
 */
package ru.fenranor.lingo.remind_day.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.remind_day.adapter.RemindDayAdapter;

public final class RemindDayModule_ProvideAdapterFactory implements Factory<RemindDayAdapter> {
  private final RemindDayModule module;

  public RemindDayModule_ProvideAdapterFactory(RemindDayModule module) {
    this.module = module;
  }

  @Override
  public RemindDayAdapter get() {
    return provideAdapter(module);
  }

  public static RemindDayModule_ProvideAdapterFactory create(RemindDayModule module) {
    return new RemindDayModule_ProvideAdapterFactory(module);
  }

  /**
   * Static so a component can call the module directly without holding a factory instance.
   */
  public static RemindDayAdapter provideAdapter(RemindDayModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
