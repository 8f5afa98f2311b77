/*
 * Adapts RadioModule.provideAdapter() to the Factory interface. Every get() calls the module
 * again, so any caching comes from a wrapper such as the component's DoubleCheck.
 */
package ru.fenranor.lingo.radio_dialog.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.radio_dialog.adapter.RadioAdapter;

public final class RadioModule_ProvideAdapterFactory implements Factory<RadioAdapter> {
  private final RadioModule module;

  public RadioModule_ProvideAdapterFactory(RadioModule module) {
    this.module = module;
  }

  @Override
  public RadioAdapter get() {
    return provideAdapter(module);
  }

  public static RadioModule_ProvideAdapterFactory create(RadioModule module) {
    return new RadioModule_ProvideAdapterFactory(module);
  }

  public static RadioAdapter provideAdapter(RadioModule instance) {
    // A null adapter from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
