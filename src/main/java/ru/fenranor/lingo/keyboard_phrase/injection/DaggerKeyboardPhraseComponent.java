/*
 * Wires the keyboard-phrase screen's dependencies. A Builder collects a KeyboardPhraseModule and
 * an AppComponent, and build checks that both were set. The component then creates one provider
 * per binding. inject pulls each object from its provider and assigns it to the
 * KeyboardPhraseFragment through KeyboardPhraseFragment_MembersInjector. Every provider is wrapped
 * in DoubleCheck, so each binding is created once per component instance and reused by later
 * injections.
 */
package ru.fenranor.lingo.keyboard_phrase.injection;

import android.os.Handler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhraseFragment_MembersInjector;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhrasePresenter;
import ru.fenranor.lingo.keyboard_phrase.KeyboardPhrasePresenter_Factory;
import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter;
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter;

public final class DaggerKeyboardPhraseComponent {
  private DaggerKeyboardPhraseComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyboardPhraseModule keyboardPhraseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if either setter was never called.
     */
    public KeyboardPhraseComponent build() {
      Preconditions.checkBuilderRequirement(keyboardPhraseModule, KeyboardPhraseModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new KeyboardPhraseComponentImpl(keyboardPhraseModule, appComponent);
    }

    public Builder keyboardPhraseModule(KeyboardPhraseModule keyboardPhraseModule) {
      // checkNotNull rejects null right away, so a null module fails at this call rather than at
      // build.
      this.keyboardPhraseModule = Preconditions.checkNotNull(keyboardPhraseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class KeyboardPhraseComponentImpl implements KeyboardPhraseComponent {
    private final KeyboardPhraseComponentImpl keyboardPhraseComponentImpl = this;

    private Provider<ListAnswerAdapter> provideListAnswerAdapterProvider;

    private Provider<ListWithButtonsAdapter> provideListWithButtonsAdapterProvider;

    private Provider<HintAdapter> provideHintAdapterProvider;

    /**
     * This second HintAdapter binding comes from provideHeightAdapter and has its own DoubleCheck,
     * so it is cached apart from provideHintAdapterProvider.
     */
    private Provider<HintAdapter> provideHeightAdapterProvider;

    private Provider<Handler> provideHandlerProvider;

    private Provider<KeyboardPhrasePresenter> keyboardPhrasePresenterProvider;

    private KeyboardPhraseComponentImpl(KeyboardPhraseModule keyboardPhraseModuleParam,
        AppComponent appComponentParam) {

      initialize(keyboardPhraseModuleParam, appComponentParam);

    }

    private void initialize(final KeyboardPhraseModule keyboardPhraseModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck keeps the first get() result, using double-checked locking. Every fragment
      // injected through this component instance therefore shares these adapters and the handler.
      this.provideListAnswerAdapterProvider = DoubleCheck.provider(KeyboardPhraseModule_ProvideListAnswerAdapterFactory.create(keyboardPhraseModuleParam));

      this.provideListWithButtonsAdapterProvider = DoubleCheck.provider(KeyboardPhraseModule_ProvideListWithButtonsAdapterFactory.create(keyboardPhraseModuleParam));

      this.provideHintAdapterProvider = DoubleCheck.provider(KeyboardPhraseModule_ProvideHintAdapterFactory.create(keyboardPhraseModuleParam));

      this.provideHeightAdapterProvider = DoubleCheck.provider(KeyboardPhraseModule_ProvideHeightAdapterFactory.create(keyboardPhraseModuleParam));

      this.provideHandlerProvider = DoubleCheck.provider(KeyboardPhraseModule_ProvideHandlerFactory.create(keyboardPhraseModuleParam));

      // The presenter factory takes no arguments, so the presenter needs nothing from the module
      // or the AppComponent.
      this.keyboardPhrasePresenterProvider = DoubleCheck.provider(KeyboardPhrasePresenter_Factory.create());

    }

    /**
     * No assignment depends on another. Every get() after the first returns the cached object, so
     * a second inject hands over the same adapters, handler and presenter.
     */
    private KeyboardPhraseFragment injectKeyboardPhraseFragment(KeyboardPhraseFragment instance) {
      KeyboardPhraseFragment_MembersInjector.injectAnswerAdapter(instance, provideListAnswerAdapterProvider.get());
      KeyboardPhraseFragment_MembersInjector.injectAdapter(instance, provideListWithButtonsAdapterProvider.get());
      KeyboardPhraseFragment_MembersInjector.injectHintAdapter(instance, provideHintAdapterProvider.get());
      KeyboardPhraseFragment_MembersInjector.injectHeightAdapter(instance, provideHeightAdapterProvider.get());
      KeyboardPhraseFragment_MembersInjector.injectHelpHandler(instance, provideHandlerProvider.get());
      KeyboardPhraseFragment_MembersInjector.injectPresenter(instance, keyboardPhrasePresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(KeyboardPhraseFragment fragment) {
      injectKeyboardPhraseFragment(fragment);
    }
  }
}
