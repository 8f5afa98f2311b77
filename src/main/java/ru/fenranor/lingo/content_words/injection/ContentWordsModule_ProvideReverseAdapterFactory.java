/*
 * Dagger factory for the reverse-mode ContentWordsAdapter binding. Instances are made through
 * create or the constructor, and each get call asks the module's provideReverseAdapter for a
 * value.
 */
package ru.fenranor.lingo.content_words.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentWordsModule_ProvideReverseAdapterFactory implements Factory<ContentWordsAdapter> {
  private final ContentWordsModule module;

  public ContentWordsModule_ProvideReverseAdapterFactory(ContentWordsModule module) {
    this.module = module;
  }

  @Override
  public ContentWordsAdapter get() {
    return provideReverseAdapter(module);
  }

  public static ContentWordsModule_ProvideReverseAdapterFactory create(ContentWordsModule module) {
    return new ContentWordsModule_ProvideReverseAdapterFactory(module);
  }

  // A null adapter from the module fails here with checkNotNullFromProvides, before it can be
  // injected into the fragment.
  public static ContentWordsAdapter provideReverseAdapter(ContentWordsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideReverseAdapter());
  }
}
