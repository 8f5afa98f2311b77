/*
 * Supplies the HintAdapter binding from KeyboardPhraseModule.provideHintAdapter. get forwards to
 * the static provideHintAdapter, which throws NullPointerException when the module returns null.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;

public final class KeyboardPhraseModule_ProvideHintAdapterFactory implements Factory<HintAdapter> {
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHintAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public HintAdapter get() {
    return provideHintAdapter(module);
  }

  /**
   * Each call builds a new factory. Reuse of the adapter depends on a caching wrapper such as
   * DoubleCheck.
   */
  public static KeyboardPhraseModule_ProvideHintAdapterFactory create(KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHintAdapterFactory(module);
  }

  public static HintAdapter provideHintAdapter(KeyboardPhraseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHintAdapter());
  }
}
