/*
 * Wires the object graph for the game-choose-games screen. A Builder collects a required
 * AppComponent and three source modules that default to new instances. build hands them to
 * GameChooseGamesComponentImpl, whose initialize chains Provider objects from preference and
 * server sources through two use cases to a presenter. inject then fills a GameChooseGamesFragment
 * with analytics objects read straight from the AppComponent and with that presenter. Six of the
 * nine providers are wrapped in DoubleCheck, so each of those objects is created at most once per
 * component.
 */
package ru.fenranor.lingo.game_choose_games.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesFragment_MembersInjector;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesPresenter;
import ru.fenranor.lingo.game_choose_games.GameChooseGamesPresenter_Factory;
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase_Factory;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase_Factory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;

public final class DaggerGameChooseGamesComponent {
  private DaggerGameChooseGamesComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null field means the caller never set it, because every setter rejects null; build fills in
   * a default for each module field but not for appComponent.
   */
  public static final class Builder {
    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private AppComponent appComponent;

    private ServerClientSourceImpl serverClientSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private Builder() {
    }

    /**
     * The argument is only null-checked and then dropped, so calling this changes nothing in the
     * graph.
     */
    @Deprecated
    public Builder gameChooseGamesModule(GameChooseGamesModule gameChooseGamesModule) {
      Preconditions.checkNotNull(gameChooseGamesModule);
      return this;
    }

    public Builder preferencesIsUpdatedSourceImpl(
        PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      this.preferencesIsUpdatedSourceImpl = Preconditions.checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    /**
     * Likewise only null-checked and discarded; nothing built here uses it.
     */
    @Deprecated
    public Builder premiumLocalSourceImpl(PremiumLocalSourceImpl premiumLocalSourceImpl) {
      Preconditions.checkNotNull(premiumLocalSourceImpl);
      return this;
    }

    /**
     * Defaults are written back into the Builder's fields, so calling build twice on one Builder
     * gives two components that share the same module instances.
     */
    public GameChooseGamesComponent build() {
      if (preferencesIsUpdatedSourceImpl == null) {
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      // Throws IllegalStateException when appComponent was never set; there is no default because
      // analytics, preferences, Gson and the server client all come from it.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameChooseGamesComponentImpl(preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, serverClientSourceImpl, appComponent);
    }
  }

  private static final class GameChooseGamesComponentImpl implements GameChooseGamesComponent {
    private final GameChooseGamesComponentImpl gameChooseGamesComponentImpl = this;

    private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

    private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<ServerClientSource> serverClientSourceProvider;

    private Provider<GameServerClient> getGameServerClientProvider;

    private Provider<ChooseGamesUseCase> chooseGamesUseCaseProvider;

    private Provider<GameChooseGamesPresenter> gameChooseGamesPresenterProvider;

    /**
     * Kept because inject reads both analytics objects from it on every call.
     */
    private final AppComponent appComponent;

    private GameChooseGamesComponentImpl(PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl,
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl,
        ServerClientSourceImpl serverClientSourceImpl, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, serverClientSourceImpl, appComponentParam);
    }

    /**
     * Order matters: every provider must be assigned before it is passed to a factory that uses
     * it. For example, getPreferencesClientProvider comes first because both preference sources
     * take it, and both sources come before the use case built from them.
     */
    private void initialize(final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl,
        final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl,
        final ServerClientSourceImpl serverClientSourceImpl, final AppComponent appComponentParam) {
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // DoubleCheck creates lazily: the first get runs the factory, and later gets return the same
      // object.
      this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImpl, getPreferencesClientProvider));
      this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImpl, getPreferencesClientProvider));
      this.isContentUpdatedUseCaseProvider = DoubleCheck.provider(IsContentUpdatedUseCase_Factory.create(preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider));
      // Server chain: the game server client and Gson come from AppComponent, feed
      // ServerClientSource, then ChooseGamesUseCase.
      this.getGameServerClientProvider = new GetGameServerClientProvider(appComponentParam);
      this.getGsonProvider = new GetGsonProvider(appComponentParam);
      this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImpl, getGameServerClientProvider, getGsonProvider));
      this.chooseGamesUseCaseProvider = DoubleCheck.provider(ChooseGamesUseCase_Factory.create(serverClientSourceProvider));
      // Since this provider is memoised, fragments injected by one component instance all receive
      // the same presenter.
      this.gameChooseGamesPresenterProvider = DoubleCheck.provider(GameChooseGamesPresenter_Factory.create(isContentUpdatedUseCaseProvider, chooseGamesUseCaseProvider));
    }

    @Override
    public void inject(GameChooseGamesFragment gameChooseGamesFragment) {
      injectGameChooseGamesFragment(gameChooseGamesFragment);
    }

    private GameChooseGamesFragment injectGameChooseGamesFragment(
        GameChooseGamesFragment instance) {
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null for an
      // analytics object.
      GameChooseGamesFragment_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      GameChooseGamesFragment_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      // The first call here triggers the whole lazy chain: presenter, use cases, sources and their
      // AppComponent lookups.
      GameChooseGamesFragment_MembersInjector.injectPresenter(instance, gameChooseGamesPresenterProvider.get());
      return instance;
    }

    /**
     * Adapts AppComponent.getPreferencesClient to a Provider without caching, so each get asks
     * AppComponent again; the two classes below work the same way for Gson and the game server
     * client.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    private static final class GetGsonProvider implements Provider<Gson> {
      private final AppComponent appComponent;

      GetGsonProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Gson get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGson());
      }
    }

    private static final class GetGameServerClientProvider implements Provider<GameServerClient> {
      private final AppComponent appComponent;

      GetGameServerClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GameServerClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGameServerClient());
      }
    }
  }
}
