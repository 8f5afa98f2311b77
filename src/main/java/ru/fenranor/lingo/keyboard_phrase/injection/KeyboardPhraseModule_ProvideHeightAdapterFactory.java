/*
 * Supplies a HintAdapter from KeyboardPhraseModule.provideHeightAdapter, a binding distinct from
 * the one made by provideHintAdapter. get forwards to the static method, which throws
 * NullPointerException when the module returns null.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;

public final class KeyboardPhraseModule_ProvideHeightAdapterFactory implements Factory<HintAdapter> {
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideHeightAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public HintAdapter get() {
    return provideHeightAdapter(module);
  }

  /**
   * Each call builds a new factory. Reuse of the adapter depends on a wrapper such as DoubleCheck.
   */
  public static KeyboardPhraseModule_ProvideHeightAdapterFactory create(
      KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideHeightAdapterFactory(module);
  }

  public static HintAdapter provideHeightAdapter(KeyboardPhraseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHeightAdapter());
  }
}
