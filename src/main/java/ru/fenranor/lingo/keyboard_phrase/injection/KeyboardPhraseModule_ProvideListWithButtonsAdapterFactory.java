/*
 * Supplies the ListWithButtonsAdapter binding from
 * KeyboardPhraseModule.provideListWithButtonsAdapter. get forwards to the static method, which
 * throws NullPointerException when the module returns null instead of passing null on.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;

public final class KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory implements Factory<ListWithButtonsAdapter> {
  private final KeyboardPhraseModule module;

  public KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory(KeyboardPhraseModule module) {
    this.module = module;
  }

  @Override
  public ListWithButtonsAdapter get() {
    return provideListWithButtonsAdapter(module);
  }

  /**
   * Each call builds a new factory. Sharing one adapter between injections depends on a caching
   * wrapper such as DoubleCheck.
   */
  public static KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory create(
      KeyboardPhraseModule module) {
    return new KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory(module);
  }

  public static ListWithButtonsAdapter provideListWithButtonsAdapter(
      KeyboardPhraseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideListWithButtonsAdapter());
  }
}
