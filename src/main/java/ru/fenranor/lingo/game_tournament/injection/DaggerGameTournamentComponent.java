/*
 * Assembles the object graph for the tournament screen. A `Builder` collects a required
 * `GameTournamentModule` and `AppComponent` plus four optional source modules, and `build()` hands
 * them to `GameTournamentComponentImpl`. Its `initialize()` wires Providers in dependency order,
 * and every provider except the preferences-client one is wrapped in `DoubleCheck`, so each of
 * those objects is created once per component and then reused. `inject()` fills a
 * `GameTournamentFragment`'s presenter and adapter from those cached providers. The preferences
 * client is the only dependency read from `AppComponent`, and it is fetched on each request
 * through a small adapter Provider.
 */
package ru.fenranor.lingo.game_tournament.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment;
import ru.fenranor.lingo.game_tournament.GameTournamentFragment_MembersInjector;
import ru.fenranor.lingo.game_tournament.GameTournamentPresenter;
import ru.fenranor.lingo.game_tournament.GameTournamentPresenter_Factory;
import ru.fenranor.lingo.game_tournament.GameTournamentUseCase;
import ru.fenranor.lingo.game_tournament.GameTournamentUseCase_Factory;
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSource;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl;
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.DBLanguagesSource;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl;
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl_ProvideFactory;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory;

public final class DaggerGameTournamentComponent {
  /**
   * Instances come only through `builder()`.
   */
  private DaggerGameTournamentComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter rejects null at once with `checkNotNull`. Leaving a setter uncalled is how the
   * caller asks for a default, which is possible only for the four source modules.
   */
  public static final class Builder {
    private GameTournamentModule gameTournamentModule;

    private TournamentBannersSourceImpl tournamentBannersSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Required: `build()` throws if this was never set.
     */
    public Builder gameTournamentModule(GameTournamentModule gameTournamentModule) {
      this.gameTournamentModule = Preconditions.checkNotNull(gameTournamentModule);
      return this;
    }

    public Builder tournamentBannersSourceImpl(TournamentBannersSourceImpl tournamentBannersSourceImpl) {
      this.tournamentBannersSourceImpl = Preconditions.checkNotNull(tournamentBannersSourceImpl);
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

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    /**
     * Required: `build()` throws if this was never set.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Required inputs are checked with `checkBuilderRequirement`, which throws when a value is
     * unset. The four source modules fall back to no-argument instances, so a caller can replace
     * one, for example passing its own `TournamentBannersSourceImpl`, without supplying the
     * others.
     */
    public GameTournamentComponent build() {
      Preconditions.checkBuilderRequirement(gameTournamentModule, GameTournamentModule.class);
      if (tournamentBannersSourceImpl == null) {
        this.tournamentBannersSourceImpl = new TournamentBannersSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Checked only after the defaults are filled, so a missing `GameTournamentModule` is
      // reported before a missing `AppComponent`.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new GameTournamentComponentImpl(gameTournamentModule, tournamentBannersSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  /**
   * Holds one Provider per binding. The fields are assigned once in `initialize()` and only read
   * afterwards, so one component instance hands out the same cached objects to every fragment it
   * injects.
   */
  private static final class GameTournamentComponentImpl implements GameTournamentComponent {
    private final GameTournamentComponentImpl gameTournamentComponentImpl = this;

    private Provider<TournamentBannersSource> tournamentBannersSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    /**
     * Not wrapped in `DoubleCheck`: each `get()` asks `AppComponent` again.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<GameTournamentUseCase> gameTournamentUseCaseProvider;

    private Provider<GameTournamentPresenter> gameTournamentPresenterProvider;

    private Provider<GameTournamentAdapter> provideAdapterProvider;

    private GameTournamentComponentImpl(GameTournamentModule gameTournamentModule,
        TournamentBannersSourceImpl tournamentBannersSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl, AppComponent appComponent) {

      // Providers are wired eagerly here, but `DoubleCheck` defers creating each object until its
      // first `get()`, so building the component creates no sources, use case or presenter.
      initialize(gameTournamentModule, tournamentBannersSourceImpl, preferencesDictionaryLanguageSourceImpl, preferencesUILanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }

    private void initialize(final GameTournamentModule gameTournamentModule,
        TournamentBannersSourceImpl tournamentBannersSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl, final AppComponent appComponent) {
      // Order matters. Each provider must be assigned before a later `create()` receives it,
      // because the factories shown store the reference they are given; assigning one later would
      // leave a null inside the downstream factory.
      this.tournamentBannersSourceProvider = DoubleCheck.provider(TournamentBannersSourceImpl_ProvideFactory.create(tournamentBannersSourceImpl));
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponent);
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // Both language sources receive the same preferences-client and DB-languages providers.
      // Because DB languages is cached, they share one `DBLanguagesSource` per component.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // The use case is a single instance per component. The presenter is cached as well, so
      // repeated `inject()` calls on one component give every fragment the same presenter and use
      // case.
      this.gameTournamentUseCaseProvider = DoubleCheck.provider(GameTournamentUseCase_Factory.create(tournamentBannersSourceProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider));
      this.gameTournamentPresenterProvider = DoubleCheck.provider(GameTournamentPresenter_Factory.create(gameTournamentUseCaseProvider));
      // The adapter comes from the module's `provideAdapter()`. Being cached, one adapter is
      // shared by all fragments injected through this component.
      this.provideAdapterProvider = DoubleCheck.provider(GameTournamentModule_ProvideAdapterFactory.create(gameTournamentModule));
    }

    @Override
    public void inject(GameTournamentFragment gameTournamentFragment) {
      injectGameTournamentFragment(gameTournamentFragment);
    }

    private GameTournamentFragment injectGameTournamentFragment(
        GameTournamentFragment instance) {
      // The presenter is injected before the adapter. The first call creates the presenter, its
      // use case and the use case's three sources; later calls reuse them.
      GameTournamentFragment_MembersInjector.injectPresenter(instance, gameTournamentPresenterProvider.get());
      GameTournamentFragment_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      return instance;
    }

    /**
     * Adapts `AppComponent.getPreferencesClient()` to a Provider so the language-source factories
     * can depend on it.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null from `AppComponent` is turned into a `NullPointerException` here rather than
        // reaching the language sources.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
