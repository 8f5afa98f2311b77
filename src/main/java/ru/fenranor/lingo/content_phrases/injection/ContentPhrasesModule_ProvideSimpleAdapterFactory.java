/*
 * Dagger factory for the simple-mode ContentPhrasesAdapter. It takes the punctuation list from its
 * provider and passes it to ContentPhrasesModule.provideSimpleAdapter, throwing if the module
 * returns null.
 */
package ru.fenranor.lingo.content_phrases.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;

public final class ContentPhrasesModule_ProvideSimpleAdapterFactory implements Factory<ContentPhrasesAdapter> {
  private final ContentPhrasesModule module;

  private final Provider<List<String>> punctuationProvider;

  public ContentPhrasesModule_ProvideSimpleAdapterFactory(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    this.module = module;
    this.punctuationProvider = punctuationProvider;
  }

  @Override
  public ContentPhrasesAdapter get() {
    // Like the reverse factory, it reads punctuationProvider on every call; sharing the list
    // across adapters comes from the provider being memoized by the component.
    return provideSimpleAdapter(module, punctuationProvider.get());
  }

  public static ContentPhrasesModule_ProvideSimpleAdapterFactory create(ContentPhrasesModule module,
      Provider<List<String>> punctuationProvider) {
    return new ContentPhrasesModule_ProvideSimpleAdapterFactory(module, punctuationProvider);
  }

  public static ContentPhrasesAdapter provideSimpleAdapter(ContentPhrasesModule instance,
      List<String> punctuation) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleAdapter(punctuation));
  }
}
