/*
 * Dagger factory that yields the Context for the content cards graph from the module's
 * provideContext, where checkNotNullFromProvides turns a null result into a NullPointerException.
 * get and the static provideContext share that one path.
 */
package ru.fenranor.lingo.content_cards.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentCardsModule_ProvideContextFactory implements Factory<Context> {
  private final ContentCardsModule module;

  public ContentCardsModule_ProvideContextFactory(ContentCardsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContentCardsModule_ProvideContextFactory create(ContentCardsModule module) {
    return new ContentCardsModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ContentCardsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
