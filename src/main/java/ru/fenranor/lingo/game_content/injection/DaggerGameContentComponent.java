/*
 * Builds the component that fills a GameContentFragment's image handler field. The Builder
 * collects a GameContentModule and an AppComponent and rejects nulls. build() hands both to the
 * private implementation, whose constructor wires one memoized provider from the module. Each
 * inject call then takes the handler from that provider and writes it into the fragment, so every
 * fragment injected through one component shares one handler instance.
 */
package ru.fenranor.lingo.game_content.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_content.GameContentFragment;
import ru.fenranor.lingo.game_content.GameContentFragment_MembersInjector;

public final class DaggerGameContentComponent {
  private DaggerGameContentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class GameContentComponentImpl implements GameContentComponent {
    private final GameContentComponentImpl gameContentComponentImpl = this;

    private Provider<ImageHandler> provideImageHandlerProvider;

    private GameContentComponentImpl(GameContentModule gameContentModuleParam,
        AppComponent appComponentParam) {

      initialize(gameContentModuleParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameContentModule gameContentModuleParam,
        final AppComponent appComponentParam) {
      // DoubleCheck wraps the factory so provideImageHandler runs at most once per component;
      // later get() calls return the cached handler.
      this.provideImageHandlerProvider = DoubleCheck.provider(GameContentModule_ProvideImageHandlerFactory.create(gameContentModuleParam));
    }

    @Override
    public void inject(GameContentFragment gameContentFragment) {
      injectGameContentFragment(gameContentFragment);
    }

    private GameContentFragment injectGameContentFragment(
        GameContentFragment instance) {
      GameContentFragment_MembersInjector.injectImageHandler(instance, provideImageHandlerProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private GameContentModule gameContentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameContentModule(GameContentModule gameContentModule) {
      // Passing null here throws NullPointerException at once instead of deferring the failure to
      // build().
      this.gameContentModule = Preconditions.checkNotNull(gameContentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameContentComponent build() {
      // Both setters are required: checkBuilderRequirement throws IllegalStateException naming the
      // missing class if either was never called.
      Preconditions.checkBuilderRequirement(gameContentModule, GameContentModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameContentComponentImpl(gameContentModule, appComponent);
    }
  }
}
