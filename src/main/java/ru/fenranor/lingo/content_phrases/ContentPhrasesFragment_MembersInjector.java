/*
 * Fills the four @Inject fields of ContentPhrasesFragment from Dagger providers. injectMembers
 * asks each provider for one value per call and assigns it through the static inject methods.
 * Those methods write the fields directly, which works only because the fields are package-private
 * rather than private. The two adapter providers carry the same type, so the @Named markers on
 * injectSimpleAdapter and injectReverseAdapter record which qualified binding each one expects.
 */
package ru.fenranor.lingo.content_phrases;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.common.presenter.TTSPresenter;
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter;

public final class ContentPhrasesFragment_MembersInjector implements MembersInjector<ContentPhrasesFragment> {
  private final Provider<TTSPresenter> presenterProvider;

  private final Provider<List<String>> punctuationProvider;

  private final Provider<ContentPhrasesAdapter> simpleAdapterProvider;

  private final Provider<ContentPhrasesAdapter> reverseAdapterProvider;

  public ContentPhrasesFragment_MembersInjector(Provider<TTSPresenter> presenterProvider,
      Provider<List<String>> punctuationProvider,
      Provider<ContentPhrasesAdapter> simpleAdapterProvider,
      Provider<ContentPhrasesAdapter> reverseAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.punctuationProvider = punctuationProvider;
    this.simpleAdapterProvider = simpleAdapterProvider;
    this.reverseAdapterProvider = reverseAdapterProvider;
  }

  public static MembersInjector<ContentPhrasesFragment> create(
      Provider<TTSPresenter> presenterProvider, Provider<List<String>> punctuationProvider,
      Provider<ContentPhrasesAdapter> simpleAdapterProvider,
      Provider<ContentPhrasesAdapter> reverseAdapterProvider) {
    return new ContentPhrasesFragment_MembersInjector(presenterProvider, punctuationProvider, simpleAdapterProvider, reverseAdapterProvider);
  }

  /**
   * The four assignments are independent of each other; none of them reads a field already set.
   */
  @Override
  public void injectMembers(ContentPhrasesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPunctuation(instance, punctuationProvider.get());
    injectSimpleAdapter(instance, simpleAdapterProvider.get());
    injectReverseAdapter(instance, reverseAdapterProvider.get());
  }

  public static void injectPresenter(ContentPhrasesFragment instance, TTSPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPunctuation(ContentPhrasesFragment instance, List<String> punctuation) {
    instance.punctuation = punctuation;
  }

  /**
   * The adapter types match, so passing the two adapter providers to the constructor in swapped
   * order would quietly put each adapter into the other's field.
   */
  @Named("simple_adapter")
  public static void injectSimpleAdapter(ContentPhrasesFragment instance,
      ContentPhrasesAdapter simpleAdapter) {
    instance.simpleAdapter = simpleAdapter;
  }

  @Named("reverse_adapter")
  public static void injectReverseAdapter(ContentPhrasesFragment instance,
      ContentPhrasesAdapter reverseAdapter) {
    instance.reverseAdapter = reverseAdapter;
  }
}
