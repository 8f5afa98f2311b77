/*
 * Fills ContentCardsFragment's two @Inject fields, holding one provider per field. injectMembers
 * takes a value from each provider and assigns it directly, which works because the fields are not
 * private and this class shares their package.
 */
package ru.fenranor.lingo.content_cards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter;

public final class ContentCardsFragment_MembersInjector implements MembersInjector<ContentCardsFragment> {
  private final Provider<TTSPresenter> presenterProvider;

  private final Provider<ContentCardsAdapter> adapterProvider;

  public ContentCardsFragment_MembersInjector(Provider<TTSPresenter> presenterProvider,
      Provider<ContentCardsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ContentCardsFragment> create(
      Provider<TTSPresenter> presenterProvider, Provider<ContentCardsAdapter> adapterProvider) {
    return new ContentCardsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ContentCardsFragment instance) {
    // The providers are asked on every injection, so whether instances are shared depends on the
    // scope of their bindings.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Static setters let a component assign one field without building the injector.
   */
  public static void injectPresenter(ContentCardsFragment instance, TTSPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ContentCardsFragment instance, ContentCardsAdapter adapter) {
    instance.adapter = adapter;
  }
}
