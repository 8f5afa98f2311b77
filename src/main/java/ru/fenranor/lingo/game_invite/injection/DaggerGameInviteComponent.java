/*
 * Builds the component that fills a GameInviteFragment's adapter and presenter. The Builder
 * requires a GameInviteModule and an AppComponent and accepts two source objects, which are
 * created with their no-argument constructors when left unset. The private implementation wires a
 * chain of memoized providers once, in its constructor: image handler into adapter, the two
 * sources into the use case, and the use case into the presenter. Each inject call then reads the
 * adapter and presenter from those providers, so all fragments injected through one component
 * share the same instances.
 */
package ru.fenranor.lingo.game_invite.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.image.ImageHandler;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_invite.GameInviteFragment;
import ru.fenranor.lingo.game_invite.GameInviteFragment_MembersInjector;
import ru.fenranor.lingo.game_invite.GameInvitePresenter;
import ru.fenranor.lingo.game_invite.GameInvitePresenter_Factory;
import ru.fenranor.lingo.game_invite.GameInviteUseCase;
import ru.fenranor.lingo.game_invite.GameInviteUseCase_Factory;
import ru.fenranor.lingo.game_invite.adapter.GameInviteAdapter;
import ru.fenranor.lingo.game_profile.source.AvailableUsersSource;
import ru.fenranor.lingo.game_profile.source.AvailableUsersSourceImpl;
import ru.fenranor.lingo.game_profile.source.AvailableUsersSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;

public final class DaggerGameInviteComponent {
  private DaggerGameInviteComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class GameInviteComponentImpl implements GameInviteComponent {
    private final GameInviteComponentImpl gameInviteComponentImpl = this;

    private Provider<GameInviteAdapter> provideAdapterProvider;

    private Provider<GameInvitePresenter> gameInvitePresenterProvider;

    private Provider<ImageHandler> provideImageHandlerProvider;

    private Provider<AvailableUsersSource> provideProvider;

    private Provider<GameUserSource> provideProvider2;

    private Provider<GameInviteUseCase> gameInviteUseCaseProvider;

    private GameInviteComponentImpl(GameInviteModule gameInviteModuleParam,
        GameUserSourceImpl gameUserSourceImplParam,
        AvailableUsersSourceImpl availableUsersSourceImplParam,
        AppComponent appComponentParam) {

      initialize(gameInviteModuleParam, gameUserSourceImplParam, availableUsersSourceImplParam, appComponentParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GameInviteModule gameInviteModuleParam,
        final GameUserSourceImpl gameUserSourceImplParam,
        final AvailableUsersSourceImpl availableUsersSourceImplParam,
        final AppComponent appComponentParam) {
      // Order matters here: each provider must exist before the one built from it, so the image
      // handler precedes the adapter and both sources precede the use case, which precedes the
      // presenter; swapping lines would hand a null provider to a factory and fail on its first
      // get().
      this.provideImageHandlerProvider = DoubleCheck.provider(GameInviteModule_ProvideImageHandlerFactory.create(gameInviteModuleParam));
      // Both the adapter and the image handler are memoized, so the single adapter holds the
      // single handler this component ever creates.
      this.provideAdapterProvider = DoubleCheck.provider(GameInviteModule_ProvideAdapterFactory.create(gameInviteModuleParam, provideImageHandlerProvider));
      this.provideProvider = DoubleCheck.provider(AvailableUsersSourceImpl_ProvideFactory.create(availableUsersSourceImplParam));
      this.provideProvider2 = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImplParam));
      // The use case receives one shared AvailableUsersSource and one shared GameUserSource, each
      // produced by the source object given to the Builder.
      this.gameInviteUseCaseProvider = DoubleCheck.provider(GameInviteUseCase_Factory.create(provideProvider, provideProvider2));
      this.gameInvitePresenterProvider = DoubleCheck.provider(GameInvitePresenter_Factory.create(gameInviteUseCaseProvider));
    }

    @Override
    public void inject(GameInviteFragment gameInviteFragment) {
      injectGameInviteFragment(gameInviteFragment);
    }

    private GameInviteFragment injectGameInviteFragment(GameInviteFragment instance) {
      // The adapter is fetched before the presenter: the first call through this path creates the
      // image handler and the adapter, and the first presenter fetch also creates the two sources
      // and the use case.
      GameInviteFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      GameInviteFragment_MembersInjector.injectPresenter(instance, gameInvitePresenterProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private GameInviteModule gameInviteModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private AvailableUsersSourceImpl availableUsersSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameInviteModule(GameInviteModule gameInviteModule) {
      this.gameInviteModule = Preconditions.checkNotNull(gameInviteModule);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder availableUsersSourceImpl(AvailableUsersSourceImpl availableUsersSourceImpl) {
      this.availableUsersSourceImpl = Preconditions.checkNotNull(availableUsersSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GameInviteComponent build() {
      Preconditions.checkBuilderRequirement(gameInviteModule, GameInviteModule.class);
      // Unlike the module and the AppComponent, the two source objects are optional; a missing one
      // is replaced here with a fresh default instance.
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (availableUsersSourceImpl == null) {
        this.availableUsersSourceImpl = new AvailableUsersSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameInviteComponentImpl(gameInviteModule, gameUserSourceImpl, availableUsersSourceImpl, appComponent);
    }
  }
}
