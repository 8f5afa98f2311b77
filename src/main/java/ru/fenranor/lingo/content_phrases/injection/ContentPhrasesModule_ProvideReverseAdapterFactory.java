/*
 * Dagger factory for the reverse-mode ContentPhrasesAdapter. It asks its punctuation provider for
 * the list and hands it to ContentPhrasesModule.provideReverseAdapter, throwing if the module
 * returns null.
 */
package ru.fenranor.lingo.content_phrases.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;

public final class ContentPhrasesModule_ProvideReverseAdapterFactory implements Factory<ContentPhrasesAdapter> {
  private final ContentPhrasesModule module;

  private final Provider<List<String>> punctuationProvider;

  public ContentPhrasesModule_ProvideReverseAdapterFactory(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    this.module = module;
    this.punctuationProvider = punctuationProvider;
  }

  @Override
  public ContentPhrasesAdapter get() {
    // The punctuation list is fetched at each get, so whether callers share one list depends on
    // the provider passed in; the component below wraps it in DoubleCheck, so one list is reused.
    return provideReverseAdapter(module, punctuationProvider.get());
  }

  public static ContentPhrasesModule_ProvideReverseAdapterFactory create(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    return new ContentPhrasesModule_ProvideReverseAdapterFactory(module, punctuationProvider);
  }

  public static ContentPhrasesAdapter provideReverseAdapter(ContentPhrasesModule instance,
      List<String> punctuation) {
    return Preconditions.checkNotNullFromProvides(instance.provideReverseAdapter(punctuation));
  }
}
