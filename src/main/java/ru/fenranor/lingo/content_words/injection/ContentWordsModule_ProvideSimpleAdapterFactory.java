/*
 * Dagger factory for the simple-mode ContentWordsAdapter binding. Each get call forwards to the
 * static helper, which asks ContentWordsModule.provideSimpleAdapter for the instance.
 */
package ru.fenranor.lingo.content_words.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentWordsModule_ProvideSimpleAdapterFactory implements Factory<ContentWordsAdapter> {
  private final ContentWordsModule module;

  public ContentWordsModule_ProvideSimpleAdapterFactory(ContentWordsModule module) {
    this.module = module;
  }

  @Override
  public ContentWordsAdapter get() {
    return provideSimpleAdapter(module);
  }

  public static ContentWordsModule_ProvideSimpleAdapterFactory create(ContentWordsModule module) {
    return new ContentWordsModule_ProvideSimpleAdapterFactory(module);
  }

  // checkNotNullFromProvides turns a null result from the module into an immediate exception.
  public static ContentWordsAdapter provideSimpleAdapter(ContentWordsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSimpleAdapter());
  }
}
