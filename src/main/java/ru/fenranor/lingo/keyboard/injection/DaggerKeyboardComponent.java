/*
 * Wires the keyboard bindings for KeyboardFragment. The Builder collects a KeyboardModule and an
 * AppComponent, build creates the component, and inject fills the fragment's adapter, Handler and
 * presenter from providers set up once in the constructor. Each provider creates its value on
 * first use and returns that same value afterwards. As a result, one component hands out one
 * adapter, one Handler and one presenter, however often inject is called.
 */
package ru.fenranor.lingo.keyboard.injection;

import android.os.Handler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.keyboard.KeyboardFragment;
import ru.fenranor.lingo.keyboard.KeyboardFragment_MembersInjector;
import ru.fenranor.lingo.keyboard.KeyboardPresenter;
import ru.fenranor.lingo.keyboard.KeyboardPresenter_Factory;
import ru.fenranor.lingo.keyboard.adapter.KeyboardAdapter;

public final class DaggerKeyboardComponent {
  private DaggerKeyboardComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private KeyboardModule keyboardModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new default one, but a missing AppComponent makes build
     * throw.
     */
    public KeyboardComponent build() {
      if (keyboardModule == null) {
        this.keyboardModule = new KeyboardModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new KeyboardComponentImpl(keyboardModule, appComponent);
    }

    public Builder keyboardModule(KeyboardModule keyboardModule) {
      // Null arguments are rejected at once rather than at build time.
      this.keyboardModule = Preconditions.checkNotNull(keyboardModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static final class KeyboardComponentImpl implements KeyboardComponent {
    private final KeyboardComponentImpl keyboardComponentImpl = this;

    private Provider<KeyboardAdapter> provideAdapterProvider;

    private Provider<Handler> provideHandlerProvider;

    private Provider<KeyboardPresenter> keyboardPresenterProvider;

    private KeyboardComponentImpl(KeyboardModule keyboardModuleParam, AppComponent appComponent) {
      initialize(keyboardModuleParam, appComponent);

    }

    private void initialize(final KeyboardModule keyboardModuleParam,
        final AppComponent appComponent) {
      // DoubleCheck caches the first value under locking, which makes each binding a single
      // instance per component.
      this.provideAdapterProvider = DoubleCheck.provider(KeyboardModule_ProvideAdapterFactory.create(keyboardModuleParam));
      this.provideHandlerProvider = DoubleCheck.provider(KeyboardModule_ProvideHandlerFactory.create(keyboardModuleParam));
      this.keyboardPresenterProvider = DoubleCheck.provider(KeyboardPresenter_Factory.create());
    }

    @Override
    public void inject(KeyboardFragment fragment) {
      injectKeyboardFragment(fragment);
    }

    /**
     * Calls the static injector methods directly with this component's cached values instead of
     * creating a members-injector object.
     */
    private KeyboardFragment injectKeyboardFragment(KeyboardFragment instance) {
      KeyboardFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      KeyboardFragment_MembersInjector.injectHelpHandler(instance, provideHandlerProvider.get());
      KeyboardFragment_MembersInjector.injectPresenter(instance, keyboardPresenterProvider.get());
      return instance;
    }
  }
}
