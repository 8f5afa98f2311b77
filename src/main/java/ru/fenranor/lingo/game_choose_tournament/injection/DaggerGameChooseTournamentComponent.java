/*
 * Builds the object graph that fills GameChooseTournamentFragment. Builder collects module
 * instances and the AppComponent, creates a default for each module left unset, then hands all of
 * them to GameChooseTournamentComponentImpl. Its initialize() turns every module and factory into
 * a provider and wraps each in DoubleCheck so that binding is made once per component. It also
 * reads the preferences client, Gson and game server client from AppComponent. inject() then
 * writes the presenter and two analytics clients from AppComponent into the fragment.
 */
package ru.fenranor.lingo.game_choose_tournament.injection;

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
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl;
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl;
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSource;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl;
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase;
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase_Factory;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment_MembersInjector;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentPresenter;
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentPresenter_Factory;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase_Factory;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase;
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase_Factory;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl;
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl_ProvideFactory;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl;
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;

/**
 * Dagger component of the tournament card of the game chooser; only appComponent must be given.
 */
public final class DaggerGameChooseTournamentComponent {
  /**
   * No instances are made of this class; builder() is the only way in.
   */
  private DaggerGameChooseTournamentComponent() {
  }

  /**
   * Each call returns a fresh Builder, so each built component has its own providers and its own
   * cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component; module fields that were not set stay null until build()
   * fills them.
   */
  public static final class Builder {
    /**
     * These eight module fields are passed to the Impl, and build() fills each one that is still
     * null with a default.
     */
    private PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl;

    private PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl;

    private ServerClientSourceImpl serverClientSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl;

    private TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl;

    /**
     * Every AppComponent-backed provider and both analytics clients are read through this
     * reference.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder preferencesIsUpdatedSourceImpl(
        PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl) {
      // checkNotNull throws NullPointerException on a null argument, so a module field can be null
      // only if its setter was never called. A second call replaces the first value.
      this.preferencesIsUpdatedSourceImpl = Preconditions.checkNotNull(preferencesIsUpdatedSourceImpl);
      return this;
    }

    public Builder preferencesUpdatingStateSourceImpl(
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl) {
      this.preferencesUpdatingStateSourceImpl = Preconditions.checkNotNull(preferencesUpdatingStateSourceImpl);
      return this;
    }

    public Builder serverClientSourceImpl(ServerClientSourceImpl serverClientSourceImpl) {
      this.serverClientSourceImpl = Preconditions.checkNotNull(serverClientSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder tournamentInfoRemoteSourceImpl(
        TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl) {
      this.tournamentInfoRemoteSourceImpl = Preconditions.checkNotNull(tournamentInfoRemoteSourceImpl);
      return this;
    }

    public Builder tournamentInfoLocalSourceImpl(
        TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl) {
      this.tournamentInfoLocalSourceImpl = Preconditions.checkNotNull(tournamentInfoLocalSourceImpl);
      return this;
    }

    /**
     * Follows the same null rule as the module setters.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Defaults are made first and the AppComponent check comes last; nothing is wired until the
     * Impl constructor runs.
     */
    public GameChooseTournamentComponent build() {
      if (preferencesIsUpdatedSourceImpl == null) {
        // Each module type has a no-argument constructor, so a module left unset gets a default
        // instance here, while one passed earlier is kept.
        this.preferencesIsUpdatedSourceImpl = new PreferencesIsUpdatedSourceImpl();
      }
      if (preferencesUpdatingStateSourceImpl == null) {
        this.preferencesUpdatingStateSourceImpl = new PreferencesUpdatingStateSourceImpl();
      }
      if (serverClientSourceImpl == null) {
        this.serverClientSourceImpl = new ServerClientSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (tournamentInfoRemoteSourceImpl == null) {
        this.tournamentInfoRemoteSourceImpl = new TournamentInfoRemoteSourceImpl();
      }
      if (tournamentInfoLocalSourceImpl == null) {
        this.tournamentInfoLocalSourceImpl = new TournamentInfoLocalSourceImpl();
      }
      // Throws IllegalStateException when appComponent was never set, after the default modules
      // above have already been made.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Argument order must match the Impl constructor, with appComponent last.
      return new GameChooseTournamentComponentImpl(preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, serverClientSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, gameUserSourceImpl, tournamentInfoRemoteSourceImpl, tournamentInfoLocalSourceImpl, appComponent);
    }
  }

  /**
   * Holds the wired providers for one fragment graph. Its provider fields are set once in
   * initialize() and read later by inject().
   */
  private static final class GameChooseTournamentComponentImpl implements GameChooseTournamentComponent {
    private final GameChooseTournamentComponentImpl gameChooseTournamentComponentImpl = this;

    /**
     * Kept beyond initialize() because inject() reads both analytics clients from it directly on
     * every call.
     */
    private final AppComponent appComponent;

    /**
     * Shared by three providers: the updated flag source, the updating state source and the
     * dictionary language source.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesIsUpdatedSource> preferencesIsUpdatedSourceProvider;

    private Provider<PreferencesUpdatingStateSource> preferencesUpdatingStateSourceProvider;

    /**
     * Wrapped in DoubleCheck, so the use case from IsContentUpdatedUseCase_Factory is made once
     * per component even though that factory's get() builds a new one on every call.
     */
    private Provider<IsContentUpdatedUseCase> isContentUpdatedUseCaseProvider;

    private Provider<GameServerClient> getGameServerClientProvider;

    private Provider<Gson> getGsonProvider;

    private Provider<ServerClientSource> serverClientSourceProvider;

    private Provider<IsSocketConnectedUseCase> isSocketConnectedUseCaseProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<TournamentInfoRemoteSource> tournamentInfoRemoteSourceProvider;

    private Provider<TournamentInfoLocalSource> tournamentInfoLocalSourceProvider;

    private Provider<GameChooseTournamentUseCase> gameChooseTournamentUseCaseProvider;

    /**
     * The last link of the chain: the presenter, built over the three use case providers set
     * above.
     */
    private Provider<GameChooseTournamentPresenter> gameChooseTournamentPresenterProvider;

    private GameChooseTournamentComponentImpl(
        PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl,
        PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl,
        ServerClientSourceImpl serverClientSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl, GameUserSourceImpl gameUserSourceImpl,
        TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl,
        TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl, AppComponent appComponentParam) {
      // Stored before initialize() runs, which receives the same instance as a parameter.
      this.appComponent = appComponentParam;
      // All providers are set before the constructor returns, so inject() may be called right
      // after build().
      initialize(preferencesIsUpdatedSourceImpl, preferencesUpdatingStateSourceImpl, serverClientSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, gameUserSourceImpl, tournamentInfoRemoteSourceImpl, tournamentInfoLocalSourceImpl, appComponentParam);
    }

    private void initialize(final PreferencesIsUpdatedSourceImpl preferencesIsUpdatedSourceImpl,
        final PreferencesUpdatingStateSourceImpl preferencesUpdatingStateSourceImpl,
        final ServerClientSourceImpl serverClientSourceImpl,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        final DBLanguagesSourceImpl dBLanguagesSourceImpl,
        final GameUserSourceImpl gameUserSourceImpl,
        final TournamentInfoRemoteSourceImpl tournamentInfoRemoteSourceImpl,
        final TournamentInfoLocalSourceImpl tournamentInfoLocalSourceImpl,
        final AppComponent appComponentParam) {
      // These plain providers ask AppComponent on every get(), while the DoubleCheck providers
      // built on them ask only once each.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // Assignment order matters here. Each create() call captures the provider field values as
      // they are at that moment, so a provider must be assigned before any line that passes it on.
      // Moving a consumer above its dependency would capture null.
      this.preferencesIsUpdatedSourceProvider = DoubleCheck.provider(PreferencesIsUpdatedSourceImpl_ProvideFactory.create(preferencesIsUpdatedSourceImpl, getPreferencesClientProvider));
      this.preferencesUpdatingStateSourceProvider = DoubleCheck.provider(PreferencesUpdatingStateSourceImpl_ProvideFactory.create(preferencesUpdatingStateSourceImpl, getPreferencesClientProvider));
      this.isContentUpdatedUseCaseProvider = DoubleCheck.provider(IsContentUpdatedUseCase_Factory.create(preferencesIsUpdatedSourceProvider, preferencesUpdatingStateSourceProvider));
      this.getGameServerClientProvider = new GetGameServerClientProvider(appComponentParam);
      this.getGsonProvider = new GetGsonProvider(appComponentParam);
      // The server client source takes the game server client and Gson, both from AppComponent, so
      // those two providers must be set first.
      this.serverClientSourceProvider = DoubleCheck.provider(ServerClientSourceImpl_ProvideFactory.create(serverClientSourceImpl, getGameServerClientProvider, getGsonProvider));
      // The socket use case reaches the server client only through this one cached source.
      this.isSocketConnectedUseCaseProvider = DoubleCheck.provider(IsSocketConnectedUseCase_Factory.create(serverClientSourceProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // Needs the DB languages provider from the line above as well as the preferences client
      // provider.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // The game user source and both tournament info sources take only their module instance, so
      // their order among themselves is free.
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImpl));
      this.tournamentInfoRemoteSourceProvider = DoubleCheck.provider(TournamentInfoRemoteSourceImpl_ProvideFactory.create(tournamentInfoRemoteSourceImpl));
      this.tournamentInfoLocalSourceProvider = DoubleCheck.provider(TournamentInfoLocalSourceImpl_ProvideFactory.create(tournamentInfoLocalSourceImpl));
      // The tournament use case reads four providers: dictionary language, game user, and the
      // remote and local tournament info sources.
      this.gameChooseTournamentUseCaseProvider = DoubleCheck.provider(GameChooseTournamentUseCase_Factory.create(preferencesDictionaryLanguageSourceProvider, gameUserSourceProvider, tournamentInfoRemoteSourceProvider, tournamentInfoLocalSourceProvider));
      // The presenter comes last because its factory captures the three use case providers
      // assigned above.
      this.gameChooseTournamentPresenterProvider = DoubleCheck.provider(GameChooseTournamentPresenter_Factory.create(isContentUpdatedUseCaseProvider, isSocketConnectedUseCaseProvider, gameChooseTournamentUseCaseProvider));
    }

    @Override
    public void inject(GameChooseTournamentFragment fragment) {
      injectGameChooseTournamentFragment(fragment);
    }

    private GameChooseTournamentFragment injectGameChooseTournamentFragment(
        GameChooseTournamentFragment instance) {
      // Assignment order is the presenter, then Firebase, then AppsFlyer, using the members
      // injector's static setters.
      GameChooseTournamentFragment_MembersInjector.injectPresenter(instance, gameChooseTournamentPresenterProvider.get());
      // The analytics clients are not cached here. Each injection asks AppComponent again, and
      // checkNotNullFromComponent throws NullPointerException if AppComponent returns null.
      GameChooseTournamentFragment_MembersInjector.injectFbAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getFBAnalytics()));
      GameChooseTournamentFragment_MembersInjector.injectAfAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getAppsFlyer()));
      return instance;
    }

    /**
     * Adapts one AppComponent getter to Provider; the same pattern repeats for Gson and the game
     * server client.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Throws NullPointerException if AppComponent returns null, so no null preferences client
        // reaches the sources.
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
        // Called only by the DoubleCheck server client source, so the Gson it gets is reused for
        // the life of that component.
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
        // Read only when the server client source is first built.
        return Preconditions.checkNotNullFromComponent(appComponent.getGameServerClient());
      }
    }
  }
}
