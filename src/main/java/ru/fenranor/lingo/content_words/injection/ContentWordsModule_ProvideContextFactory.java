/*
 * Dagger factory for the Context binding. Both get and the static provideContext delegate to
 * ContentWordsModule.provideContext, and checkNotNullFromProvides throws if the module returns
 * null.
 */
package ru.fenranor.lingo.content_words.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContentWordsModule_ProvideContextFactory implements Factory<Context> {
  private final ContentWordsModule module;

  public ContentWordsModule_ProvideContextFactory(ContentWordsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentWordsModule_ProvideContextFactory create(ContentWordsModule module) {
    return new ContentWordsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentWordsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
