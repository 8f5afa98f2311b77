/*
 * Adapts KeyboardModule.provideAdapter to the Factory interface so the component can wrap it in a
 * caching provider. Each get calls the module again.
 */
package ru.fenranor.lingo.keyboard.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;

public final class KeyboardModule_ProvideAdapterFactory implements Factory<KeyboardAdapter> {
  private final KeyboardModule module;

  public KeyboardModule_ProvideAdapterFactory(KeyboardModule module) {
    this.module = module;
  }

  @Override
  public KeyboardAdapter get() {
    return provideAdapter(module);
  }

  public static KeyboardModule_ProvideAdapterFactory create(KeyboardModule module) {
    return new KeyboardModule_ProvideAdapterFactory(module);
  }

  /**
   * A null result from the module throws at once instead of being injected.
   */
  public static KeyboardAdapter provideAdapter(KeyboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
