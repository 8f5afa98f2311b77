/*
 * Dagger factory that yields the content cards adapter by calling the module's provideAdapter,
 * which throws a NullPointerException if the module returns null. get delegates to the static
 * provideAdapter, which a component can also call directly with a module.
 */
package ru.fenranor.lingo.content_cards.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;

public final class ContentCardsModule_ProvideAdapterFactory implements Factory<ContentCardsAdapter> {
  private final ContentCardsModule module;

  public ContentCardsModule_ProvideAdapterFactory(ContentCardsModule module) {
    this.module = module;
  }

  @Override
  public ContentCardsAdapter get() {
    return provideAdapter(module);
  }

  public static ContentCardsModule_ProvideAdapterFactory create(ContentCardsModule module) {
    return new ContentCardsModule_ProvideAdapterFactory(module);
  }

  public static ContentCardsAdapter provideAdapter(ContentCardsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapter());
  }
}
