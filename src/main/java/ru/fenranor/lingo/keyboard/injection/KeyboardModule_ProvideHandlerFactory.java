/*
 * Adapts KeyboardModule.provideHandler to the Factory interface. Since get calls the module every
 * time, a single Handler per component comes only from the caching wrapper around this factory.
 */
package ru.fenranor.lingo.keyboard.injection;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardModule_ProvideHandlerFactory implements Factory<Handler> {
  private final KeyboardModule module;

  public KeyboardModule_ProvideHandlerFactory(KeyboardModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static KeyboardModule_ProvideHandlerFactory create(KeyboardModule module) {
    return new KeyboardModule_ProvideHandlerFactory(module);
  }

  /**
   * A null result from the module throws immediately.
   */
  public static Handler provideHandler(KeyboardModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
