/*
 * Dagger MembersInjector for KeyboardPhraseFragment: it holds one Provider per @Inject field and,
 * in injectMembers, takes one value from each provider and assigns it to the fragment's field. The
 * two HintAdapter providers are told apart by the @Named qualifiers hint_adapter and
 * height_adapter. The static inject methods assign single fields directly, so those fields cannot
 * be private in the fragment.
 */
package ru.fenranor.lingo.keyboard_phrase;

import android.os.Handler;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;

public final class KeyboardPhraseFragment_MembersInjector implements MembersInjector<KeyboardPhraseFragment> {
  /**
   * Each provider is kept and queried on every injectMembers call; whether get() returns a new or
   * shared object depends on the binding's scope.
   */
  private final Provider<ListAnswerAdapter> answerAdapterProvider;

  private final Provider<ListWithButtonsAdapter> adapterProvider;

  private final Provider<HintAdapter> hintAdapterProvider;

  private final Provider<HintAdapter> heightAdapterProvider;

  private final Provider<Handler> helpHandlerProvider;

  private final Provider<KeyboardPhrasePresenter> presenterProvider;

  public KeyboardPhraseFragment_MembersInjector(Provider<ListAnswerAdapter> answerAdapterProvider,
      Provider<ListWithButtonsAdapter> adapterProvider, Provider<HintAdapter> hintAdapterProvider,
      Provider<HintAdapter> heightAdapterProvider, Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPhrasePresenter> presenterProvider) {
    this.answerAdapterProvider = answerAdapterProvider;
    this.adapterProvider = adapterProvider;
    this.hintAdapterProvider = hintAdapterProvider;
    this.heightAdapterProvider = heightAdapterProvider;
    this.helpHandlerProvider = helpHandlerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point that just wraps the six providers in a new injector.
   */
  public static MembersInjector<KeyboardPhraseFragment> create(
      Provider<ListAnswerAdapter> answerAdapterProvider,
      Provider<ListWithButtonsAdapter> adapterProvider, Provider<HintAdapter> hintAdapterProvider,
      Provider<HintAdapter> heightAdapterProvider, Provider<Handler> helpHandlerProvider,
      Provider<KeyboardPhrasePresenter> presenterProvider) {
    return new KeyboardPhraseFragment_MembersInjector(answerAdapterProvider, adapterProvider, hintAdapterProvider, heightAdapterProvider, helpHandlerProvider, presenterProvider);
  }

  /**
   * Assigns the answer adapter, keys adapter, hint adapter, height adapter, handler and presenter
   * in that order, making one get() call per provider.
   */
  @Override
  public void injectMembers(KeyboardPhraseFragment instance) {
    injectAnswerAdapter(instance, answerAdapterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectHintAdapter(instance, hintAdapterProvider.get());
    injectHeightAdapter(instance, heightAdapterProvider.get());
    injectHelpHandler(instance, helpHandlerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAnswerAdapter(KeyboardPhraseFragment instance,
      ListAnswerAdapter answerAdapter) {
    instance.answerAdapter = answerAdapter;
  }

  public static void injectAdapter(KeyboardPhraseFragment instance, ListWithButtonsAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Receives the value from the provider bound to hint_adapter; the height adapter below comes
   * from height_adapter, though both share the HintAdapter type.
   */
  @Named("hint_adapter")
  public static void injectHintAdapter(KeyboardPhraseFragment instance, HintAdapter hintAdapter) {
    instance.hintAdapter = hintAdapter;
  }

  @Named("height_adapter")
  public static void injectHeightAdapter(KeyboardPhraseFragment instance, HintAdapter heightAdapter) {
    instance.heightAdapter = heightAdapter;
  }

  public static void injectHelpHandler(KeyboardPhraseFragment instance, Handler helpHandler) {
    instance.helpHandler = helpHandler;
  }

  public static void injectPresenter(KeyboardPhraseFragment instance, KeyboardPhrasePresenter presenter) {
    instance.presenter = presenter;
  }
}
