/*
 * Supplies the ListAnswerAdapter binding from KeyboardPhraseModule.provideListAnswerAdapter. get
 * forwards to the static method, which throws NullPointerException when the module returns null
 * instead of passing null on.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;

public final class KeyboardPhraseModule_ProvideListAnswerAdapterFactory implements Factory<ListAnswerAdapter> {
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideListAnswerAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public ListAnswerAdapter get() {
    return provideListAnswerAdapter(module);
  }

  /**
   * Each call builds a new factory. Sharing one adapter depends on a caching wrapper such as
   * DoubleCheck.
   */
  public static KeyboardPhraseModule_ProvideListAnswerAdapterFactory create(
      KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideListAnswerAdapterFactory(module);
  }

  public static ListAnswerAdapter provideListAnswerAdapter(KeyboardPhraseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideListAnswerAdapter());
  }
}
