/*
 * Dagger factory that supplies the Context returned by ContentPhrasesModule.provideContext,
 * rejecting a null result.
 */
package ru.fenranor.lingo.content_phrases.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentPhrasesModule_ProvideContextFactory implements Factory<Context> {
  private final ContentPhrasesModule module;

  public ContentPhrasesModule_ProvideContextFactory(ContentPhrasesModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentPhrasesModule_ProvideContextFactory create(ContentPhrasesModule module) {
    return new ContentPhrasesModule_ProvideContextFactory(module);
  }

  /**
   * Static so generated components can call the module without creating a factory;
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static Context provideContext(ContentPhrasesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
