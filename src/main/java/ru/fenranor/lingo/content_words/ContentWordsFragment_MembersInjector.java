/*
 * Sets the three @Inject fields of ContentWordsFragment from providers. injectMembers reads each
 * provider once and assigns the presenter, then the simple adapter, then the reverse adapter,
 * through static setters. Those setters write the fragment's package-private fields directly, so
 * this class has to stay in the same package. The two adapter providers share one type and differ
 * only by the @Named qualifier, so callers must pass them in simple, reverse order.
 */
package ru.fenranor.lingo.content_words;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter;

public final class ContentWordsFragment_MembersInjector
    implements MembersInjector<ContentWordsFragment> {
  private final Provider<TTSPresenter> presenterProvider;

  private final Provider<ContentWordsAdapter> simpleAdapterProvider;

  private final Provider<ContentWordsAdapter> reverseAdapterProvider;

  public ContentWordsFragment_MembersInjector(Provider<TTSPresenter> presenterProvider,
      Provider<ContentWordsAdapter> simpleAdapterProvider,
      Provider<ContentWordsAdapter> reverseAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.simpleAdapterProvider = simpleAdapterProvider;
    this.reverseAdapterProvider = reverseAdapterProvider;
  }

  @Override
  public void injectMembers(ContentWordsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSimpleAdapter(instance, simpleAdapterProvider.get());
    injectReverseAdapter(instance, reverseAdapterProvider.get());
  }

  public static MembersInjector<ContentWordsFragment> create(
      javax.inject.Provider<TTSPresenter> presenterProvider, javax.inject.Provider<ContentWordsAdapter> simpleAdapterProvider, javax.inject.Provider<ContentWordsAdapter> reverseAdapterProvider) {
    return new ContentWordsFragment_MembersInjector(presenterProvider, simpleAdapterProvider, reverseAdapterProvider);
  }

  public static void injectPresenter(ContentWordsFragment instance, TTSPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The qualifier records which binding this setter expects. Passing the reverse adapter here
   * would compile but swap the two adapters in the fragment.
   */
  @Named("simple_adapter")
  public static void injectSimpleAdapter(ContentWordsFragment instance,
      ContentWordsAdapter simpleAdapter) {
    instance.simpleAdapter = simpleAdapter;
  }

  @Named("reverse_adapter")
  public static void injectReverseAdapter(ContentWordsFragment instance,
      ContentWordsAdapter reverseAdapter) {
    instance.reverseAdapter = reverseAdapter;
  }
}
