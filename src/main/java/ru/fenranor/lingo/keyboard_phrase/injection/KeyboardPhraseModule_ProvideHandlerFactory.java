/*
 * Supplies the Handler binding by delegating to KeyboardPhraseModule.provideHandler. get forwards
 * to the static provideHandler, which throws NullPointerException if the module returns null.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KeyboardPhraseModule_ProvideHandlerFactory implements Factory<Handler> {
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHandlerFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  /**
   * Each call builds a new factory, and caching is left to a wrapper such as DoubleCheck.
   */
  public static KeyboardPhraseModule_ProvideHandlerFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(KeyboardPhraseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
