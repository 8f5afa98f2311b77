/*
 * Dagger factory that supplies the punctuation list from ContentPhrasesModule.providePunctuation,
 * rejecting a null result.
 */
package ru.fenranor.lingo.content_phrases.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class ContentPhrasesModule_ProvidePunctuationFactory implements Factory<List<String>> {
  private final ContentPhrasesModule module;

  public ContentPhrasesModule_ProvidePunctuationFactory(ContentPhrasesModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return providePunctuation(module);
  }

  public static ContentPhrasesModule_ProvidePunctuationFactory create(ContentPhrasesModule module) {
    return new ContentPhrasesModule_ProvidePunctuationFactory(module);
  }

  /**
   * Static entry point used by get; a null list from the module makes checkNotNullFromProvides
   * throw instead of passing null on to the adapters.
   */
  public static List<String> providePunctuation(ContentPhrasesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePunctuation());
  }
}
