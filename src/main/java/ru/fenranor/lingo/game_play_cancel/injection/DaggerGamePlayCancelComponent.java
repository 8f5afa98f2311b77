/*
 * Builds the object graph for the game cancel dialog. A Builder collects an AppComponent and an
 * optional ServerClientSourceImpl. The component wires a chain of providers: from the
 * AppComponent's GameServerClient and Gson, through a ServerClientSource and a
 * GamePlayCancelUseCase, to a GamePlayCancelPresenter. Injecting a GameCancelDialogFragment writes
 * that presenter into it. Each DoubleCheck-wrapped provider creates its object at most once per
 * component, so all fragments injected by one component share one presenter, one use case and one
 * source.
 */
package ru.fenranor.lingo.game_play_cancel.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment;
import ru.fenranor.lingo.game_play_cancel.GameCancelDialogFragment_MembersInjector;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelPresenter;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelPresenter_Factory;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelUseCase;
import ru.fenranor.lingo.game_play_cancel.GamePlayCancelUseCase_Factory;

public final class DaggerGamePlayCancelComponent {
  private DaggerGamePlayCancelComponent() {
    
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  public static final class Builder {
    private ServerClientSourceImpl serverClientSourceImpl;
    
    private AppComponent appComponent;
    
    private Builder() {
      
    }
    
    /**
     * A missing ServerClientSourceImpl is replaced by a fresh default instance, but a missing
     * AppComponent makes checkBuilderRequirement throw, so appComponent must be set before build.
     */
    public GamePlayCancelComponent build() {
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GamePlayCancelComponentImpl(serverClientSourceImpl, appComponent);
    }
    
    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder gamePlayCancelModule(GamePlayCancelModule gamePlayCancelModule) {
      // The argument is still null-checked even though it is then dropped.
      Preconditions.checkNotNull(gamePlayCancelModule);
      return this;
    }
    
    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      // The setters reject null right away, so passing an explicit null cannot be used to fall
      // back to the default in build.
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
  
  private static final class GamePlayCancelComponentImpl implements GamePlayCancelComponent {
    private final GamePlayCancelComponentImpl gamePlayCancelComponentImpl = this;
    
    private Provider<ServerClientSource> provideProvider;
    
    private Provider<GameServerClient> getGameServerClientProvider;
    
    private Provider<Gson> getGsonProvider;
    
    private Provider<GamePlayCancelUseCase> gamePlayCancelUseCaseProvider;
    
    private Provider<GamePlayCancelPresenter> gamePlayCancelPresenterProvider;
    
    private GamePlayCancelComponentImpl(ServerClientSourceImpl serverClientSourceImpl,
        AppComponent appComponent) {
      initialize(serverClientSourceImpl, appComponent);
      
    }
    
    @SuppressWarnings("unchecked")
    private void initialize(final ServerClientSourceImpl serverClientSourceImpl,
        final AppComponent appComponent) {
      // The two AppComponent-backed providers must be assigned first. Each create call captures
      // the current field values, so moving a later line above these would pass null providers
      // down the chain.
      this.getGameServerClientProvider = new GetGameServerClientProvider(appComponent);
      this.getGsonProvider = new GetGsonProvider(appComponent);
      // DoubleCheck keeps the first result for the lifetime of this component, so one
      // ServerClientSource is shared by everything below it. The GameServerClient and Gson
      // providers are not wrapped, so each of their get calls goes back to the AppComponent.
      this.provideProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImpl, getGameServerClientProvider, getGsonProvider));
      this.gamePlayCancelUseCaseProvider = DoubleCheck.provider(GamePlayCancelUseCase_Factory.create(provideProvider));
      // This provider is wrapped as well, so every inject call on this component receives the same
      // presenter.
      this.gamePlayCancelPresenterProvider = DoubleCheck.provider(GamePlayCancelPresenter_Factory.create(gamePlayCancelUseCaseProvider));
    }
    
    @Override
    public void inject(GameCancelDialogFragment instance) {
      injectGameCancelDialogFragment(instance);
    }
    
    private GameCancelDialogFragment injectGameCancelDialogFragment(
        GameCancelDialogFragment instance) {
      // The first injection creates the memoized presenter, and with it the use case and source
      // beneath it; later injections reuse that presenter.
      GameCancelDialogFragment_MembersInjector.injectPresenter(instance, gamePlayCancelPresenterProvider.get());
      return instance;
    }
    
    private static final class GetGameServerClientProvider implements Provider<GameServerClient> {
      private final AppComponent appComponent;
      
      GetGameServerClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }
      @Override
      public GameServerClient get() {
        // checkNotNullFromComponent throws if the AppComponent returns null, rather than letting
        // null reach the ServerClientSourceImpl factory.
        return Preconditions.checkNotNullFromComponent(appComponent.getGameServerClient());
      }
    }
    
    private static final class GetGsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;
      
      GetGsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }
      @Override
      public Gson get() {
        // Applies the same null check to Gson as to the game server client.
        return Preconditions.checkNotNullFromComponent(appComponent.getGson());
      }
    }
  }
}
