/*
 * Builds the object graph for the online play screen. The Builder collects module instances, build
 * fills in the rest and checks AppComponent, and GamePlayComponentImpl wires a Provider for every
 * source, use case and the presenter. Preferences, database and game server clients and Gson are
 * read from AppComponent on each get(), while every other binding is wrapped in DoubleCheck.
 * inject then fills a GamePlayActivity with settings from AppComponent, the component's presenter
 * and its start-game behavior.
 */
package ru.fenranor.lingo.game_play.injection;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.GameServerClient;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.common.source.ServerClientSource;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl;
import ru.fenranor.lingo.common.source.ServerClientSourceImpl_ProvideFactory;
import ru.fenranor.lingo.common.source.ServerInviteTokenSource;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl;
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.GamePlayActivity;
import ru.fenranor.lingo.game_play.GamePlayActivity_MembersInjector;
import ru.fenranor.lingo.game_play.GamePlayPresenter;
import ru.fenranor.lingo.game_play.GamePlayPresenter_Factory;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl;
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSourceImpl;
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase;
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase_Factory;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase;
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase_Factory;
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.sign_in.source.DBUserSource;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl;
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl_ProvideDBUserSourceFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * Component for the online play screen. Only AppComponent must be set; every source module falls
 * back to a fresh instance.
 */
public final class DaggerGamePlayComponent {
  /**
   * No instances are made; the class only hosts builder().
   */
  private DaggerGamePlayComponent() {
  }

  /**
   * Each call starts a fresh Builder, and each build() on it yields a separate component with its
   * own single instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Setters may be called in any order and more than once, and the last value wins. Each setter
   * rejects null at once through checkNotNull, so leaving a module unset, not passing null, is how
   * to get the default.
   */
  public static final class Builder {
    /**
     * Supplies the start-game behavior; stays null until set here or replaced by a new instance in
     * build().
     */
    private GamePlayModule gamePlayModule;

    /**
     * Like every module field below, this stays null until its setter or build() assigns it.
     */
    private ServerClientSourceImpl serverClientSourceImpl;

    private ServerInviteTokenSourceImpl serverInviteTokenSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private GameConfigLocalSourceImpl gameConfigLocalSourceImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private PlayListGameStatusSourceImpl playListGameStatusSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    /**
     * The only input with no default; it supplies the clients, Gson and settings.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Any module passed to a setter replaces the new instance that build() would otherwise create.
     */
    public Builder gamePlayModule(GamePlayModule gamePlayModule) {
      this.gamePlayModule = Preconditions.checkNotNull(gamePlayModule);
      return this;
    }

    /**
     * The server client source built from this module is later shared by the send use case and the
     * play use case.
     */
    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    /**
     * Its source is the only one here, besides the server client source, that needs the game
     * server client.
     */
    public Builder serverInviteTokenSourceImpl(
        ServerInviteTokenSourceImpl serverInviteTokenSourceImpl) {
      this.serverInviteTokenSourceImpl = Preconditions.checkNotNull(serverInviteTokenSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder gameConfigLocalSourceImpl(GameConfigLocalSourceImpl gameConfigLocalSourceImpl) {
      this.gameConfigLocalSourceImpl = Preconditions.checkNotNull(gameConfigLocalSourceImpl);
      return this;
    }

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder playListGameStatusSourceImpl(
        PlayListGameStatusSourceImpl playListGameStatusSourceImpl) {
      this.playListGameStatusSourceImpl = Preconditions.checkNotNull(playListGameStatusSourceImpl);
      return this;
    }

    /**
     * Its source is built with the preferences client taken from AppComponent.
     */
    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    /**
     * Its source is built with the database client taken from AppComponent.
     */
    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    /**
     * Its source feeds both the dictionary language source and the UI language source.
     */
    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    /**
     * Must be called before build(), or build() throws.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each unset module with a new instance, then checks appComponent. Because of that
     * order, a missing AppComponent fails only after the defaults are made, and no component is
     * returned.
     */
    public GamePlayComponent build() {
      if (gamePlayModule == null) {
        this.gamePlayModule = new GamePlayModule();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (serverInviteTokenSourceImpl == null) {
        this.serverInviteTokenSourceImpl = new ServerInviteTokenSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (gameConfigLocalSourceImpl == null) {
        this.gameConfigLocalSourceImpl = new GameConfigLocalSourceImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      if (playListGameStatusSourceImpl == null) {
        this.playListGameStatusSourceImpl = new PlayListGameStatusSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      // Throws IllegalStateException naming AppComponent when appComponent was never set.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The component reads the builder's fields only while it is constructed, so changing the
      // builder afterwards does not alter this component. The module objects themselves are shared
      // with it, though.
      return new GamePlayComponentImpl(this);
    }
  }

  /**
   * One instance per build(); DoubleCheck makes every binding a single instance for this component.
   */
  private static final class GamePlayComponentImpl implements GamePlayComponent {
    private final GamePlayComponentImpl gamePlayComponentImpl = this;

    /**
     * Kept as a field because inject reads settings from it directly, rather than through a
     * Provider.
     */
    private final AppComponent appComponent;

    /**
     * The four client providers ask AppComponent on every get(). They are not wrapped in
     * DoubleCheck, so any caching of them is up to AppComponent.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<GameServerClient> getGameServerClientProvider;

    private Provider<Gson> getGsonProvider;

    /**
     * From here on, each field holds a DoubleCheck provider: the first get() builds the value, and
     * every later call returns that same object.
     */
    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    /**
     * Its use case needs the user preferences, dictionary language and DB user sources; in this
     * component only the play use case consumes it.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    /**
     * Combines the game server client and Gson, and is read by both the send use case and the play
     * use case.
     */
    private Provider<ServerClientSource> serverClientSourceProvider;

    private Provider<SendServerEventUseCase> sendServerEventUseCaseProvider;

    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<ServerInviteTokenSource> serverInviteTokenSourceProvider;

    private Provider<GameConfigLocalSource> gameConfigLocalSourceProvider;

    private Provider<GameResultSource> gameResultSourceProvider;

    private Provider<PlayListGameStatusSource> playListGameStatusSourceProvider;

    /**
     * The play use case takes ten providers, which are the same shared instances the other
     * bindings hold.
     */
    private Provider<GamePlayUseCase> gamePlayUseCaseProvider;

    /**
     * Since this provider is per component, every inject on one component hands activities the
     * same presenter.
     */
    private Provider<GamePlayPresenter> gamePlayPresenterProvider;

    /**
     * Needs nothing but its module.
     */
    private Provider<StartGameBehavior> provideStartOnlineGameBehaviorProvider;

    /**
     * appComponent is copied first so inject can use it later. initialize then reads the builder's
     * other fields and keeps no reference to the builder.
     */
    private GamePlayComponentImpl(Builder builder) {
      this.appComponent = builder.appComponent;
      initialize(builder);
    }

    /**
     * Each provider is built from ones assigned above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
      // The four AppComponent bridges come first because several factories below capture them.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(builder.appComponent);
      this.getDBClientProvider = new GetDBClientProvider(builder.appComponent);
      this.getGameServerClientProvider = new GetGameServerClientProvider(builder.appComponent);
      this.getGsonProvider = new GetGsonProvider(builder.appComponent);
      // The preferences user source is built from the preferences client bridge assigned just
      // above.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
      // Both language sources need the DB languages provider, so that provider is assigned on the
      // line before them.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(builder.preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
      // Captures three source providers, all assigned above.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      // Combines the game server client and Gson bridges into the one server client source.
      this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(builder.serverClientSourceImpl, getGameServerClientProvider, getGsonProvider));
      // One send use case is shared by the presenter and the play use case.
      this.sendServerEventUseCaseProvider = DoubleCheck.provider(SendServerEventUseCase_Factory.create(serverClientSourceProvider));
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(builder.gameUserSourceImpl));
      // Takes the game server client bridge directly, not the server client source.
      this.serverInviteTokenSourceProvider = DoubleCheck.provider(ServerInviteTokenSourceImpl_ProvideFactory.create(builder.serverInviteTokenSourceImpl, getGameServerClientProvider));
      this.gameConfigLocalSourceProvider = DoubleCheck.provider(GameConfigLocalSourceImpl_ProvideFactory.create(builder.gameConfigLocalSourceImpl));
      this.gameResultSourceProvider = DoubleCheck.provider(GameResultSourceImpl_ProvideFactory.create(builder.gameResultSourceImpl));
      this.playListGameStatusSourceProvider = DoubleCheck.provider(PlayListGameStatusSourceImpl_ProvideFactory.create(builder.playListGameStatusSourceImpl));
      // Placed after all ten of its inputs. Moving it higher would hand its factory null
      // providers, which would fail only when first used.
      this.gamePlayUseCaseProvider = DoubleCheck.provider(GamePlayUseCase_Factory.create(getDBUserUseCaseProvider, sendServerEventUseCaseProvider, serverClientSourceProvider, gameUserSourceProvider, serverInviteTokenSourceProvider, gameConfigLocalSourceProvider, gameResultSourceProvider, playListGameStatusSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider));
      // Must follow the play use case provider, which it captures.
      this.gamePlayPresenterProvider = DoubleCheck.provider(GamePlayPresenter_Factory.create(gamePlayUseCaseProvider, sendServerEventUseCaseProvider));
      // Depends only on its module, so its position among the others is free.
      this.provideStartOnlineGameBehaviorProvider = DoubleCheck.provider(GamePlayModule_ProvideStartOnlineGameBehaviorFactory.create(builder.gamePlayModule));
    }

    /**
     * Injection order is settings, then the presenter, then the behavior.
     */
    @Override
    public void inject(GamePlayActivity activity) {
      injectGamePlayActivity(activity);
    }

    /**
     * Settings are fetched fresh from AppComponent on each inject. The presenter and behavior come
     * from DoubleCheck, so repeated injections reuse the same objects.
     */
    private GamePlayActivity injectGamePlayActivity(GamePlayActivity instance) {
      // A null from getSettings throws NullPointerException before the activity gets anything.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      GamePlayActivity_MembersInjector.injectPresenter(instance, gamePlayPresenterProvider.get());
      GamePlayActivity_MembersInjector.injectStartGameBehavior(instance, provideStartOnlineGameBehaviorProvider.get());
      return instance;
    }

    /**
     * Wraps an AppComponent getter as a Provider. A null from the getter throws
     * NullPointerException instead of being handed on.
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

    /**
     * The same bridge for the database client, used by the DB user source.
     */
    private static final class GetDBClientProvider implements Provider<DBClient> {
      private final AppComponent appComponent;

      GetDBClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DBClient get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
      }
    }

    /**
     * The same bridge for the game server client, used by the server client and invite token
     * sources.
     */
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

    /**
     * The same bridge for Gson, used only by the server client source.
     */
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
  }
}
