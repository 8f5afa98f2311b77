/*
 * Dagger component for the rating screen. Builder collects the modules, fills in any source module
 * that was not set with a new default, and passes them all to GameRatingComponentImpl. Its
 * initialize wires one provider per binding, and each is wrapped in DoubleCheck except the
 * preferences client's, so each is built at most once per component. The use case draws on seven
 * sources plus the dictionary language source, which in turn needs the preferences client from
 * AppComponent and the DB languages source. inject then gives the activity its settings,
 * presenter, adapter and item decoration.
 */
package ru.fenranor.lingo.game_rating.injection;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_rating.GameRatingActivity;
import ru.fenranor.lingo.game_rating.GameRatingActivity_MembersInjector;
import ru.fenranor.lingo.game_rating.GameRatingPresenter;
import ru.fenranor.lingo.game_rating.GameRatingPresenter_Factory;
import ru.fenranor.lingo.game_rating.GameRatingUseCase;
import ru.fenranor.lingo.game_rating.GameRatingUseCase_Factory;
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl;
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSource;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl;
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.RatingTitleSource;
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl;
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.RatingTypeSource;
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl;
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSource;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl;
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl_ProvideFactory;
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
 * Dagger component of the rating screen; instances come only through builder().
 */
public final class DaggerGameRatingComponent {
  /**
   * Private and never called, so the class only holds builder and the nested types.
   */
  private DaggerGameRatingComponent() {
  }

  /**
   * Each call returns a new Builder, so separate screens get separate components and separate
   * cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Single-use collector of module instances. Every setter rejects null at once with
   * NullPointerException, so a field left null means its setter was never called.
   */
  public static final class Builder {
    /**
     * Required: build fails without it, as it supplies the adapter and the item decoration.
     */
    private GameRatingModule gameRatingModule;

    private GameUserSourceImpl gameUserSourceImpl;

    private RatingTypeSourceImpl ratingTypeSourceImpl;

    private RatingTitleSourceImpl ratingTitleSourceImpl;

    private TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl;

    private TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl;

    private GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl;

    private GameStatisticsSourceImpl gameStatisticsSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    /**
     * Also required; it supplies the settings and the preferences client.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder gameRatingModule(GameRatingModule gameRatingModule) {
      this.gameRatingModule = Preconditions.checkNotNull(gameRatingModule);
      return this;
    }

    /**
     * Optional: an instance given here is used instead of the new GameUserSourceImpl that build
     * would otherwise create.
     */
    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder ratingTypeSourceImpl(RatingTypeSourceImpl ratingTypeSourceImpl) {
      this.ratingTypeSourceImpl = Preconditions.checkNotNull(ratingTypeSourceImpl);
      return this;
    }

    public Builder ratingTitleSourceImpl(RatingTitleSourceImpl ratingTitleSourceImpl) {
      this.ratingTitleSourceImpl = Preconditions.checkNotNull(ratingTitleSourceImpl);
      return this;
    }

    public Builder tournamentStatisticsRemoteSourceImpl(
        TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl) {
      this.tournamentStatisticsRemoteSourceImpl = Preconditions.checkNotNull(tournamentStatisticsRemoteSourceImpl);
      return this;
    }

    public Builder tournamentStatisticsSourceImpl(
        TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl) {
      this.tournamentStatisticsSourceImpl = Preconditions.checkNotNull(tournamentStatisticsSourceImpl);
      return this;
    }

    public Builder gameStatisticsRemoteSourceImpl(
        GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl) {
      this.gameStatisticsRemoteSourceImpl = Preconditions.checkNotNull(gameStatisticsRemoteSourceImpl);
      return this;
    }

    public Builder gameStatisticsSourceImpl(GameStatisticsSourceImpl gameStatisticsSourceImpl) {
      this.gameStatisticsSourceImpl = Preconditions.checkNotNull(gameStatisticsSourceImpl);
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

    /**
     * Calling a setter twice keeps the last value, since each one just overwrites its field.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * gameRatingModule and appComponent are required; the source modules default to fresh
     * no-argument instances.
     */
    public GameRatingComponent build() {
      // Checked first, so a missing GameRatingModule throws IllegalStateException before any
      // default module is created.
      Preconditions.checkBuilderRequirement(gameRatingModule, GameRatingModule.class);
      // Each null check supplies a default only for a module whose setter was not called; modules
      // set earlier stay as given.
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
      }
      if (ratingTypeSourceImpl == null) {
        this.ratingTypeSourceImpl = new RatingTypeSourceImpl();
      }
      if (ratingTitleSourceImpl == null) {
        this.ratingTitleSourceImpl = new RatingTitleSourceImpl();
      }
      if (tournamentStatisticsRemoteSourceImpl == null) {
        this.tournamentStatisticsRemoteSourceImpl = new TournamentStatisticsRemoteSourceImpl();
      }
      if (tournamentStatisticsSourceImpl == null) {
        this.tournamentStatisticsSourceImpl = new TournamentStatisticsSourceImpl();
      }
      if (gameStatisticsRemoteSourceImpl == null) {
        this.gameStatisticsRemoteSourceImpl = new GameStatisticsRemoteSourceImpl();
      }
      if (gameStatisticsSourceImpl == null) {
        this.gameStatisticsSourceImpl = new GameStatisticsSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      // Checked after the defaults, so a missing AppComponent still makes build throw
      // IllegalStateException, but only after the default modules have been made.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each call makes a new component. A Builder used for two builds therefore shares its module
      // instances between them, but not its cached objects.
      return new GameRatingComponentImpl(gameRatingModule, gameUserSourceImpl, ratingTypeSourceImpl, ratingTitleSourceImpl, tournamentStatisticsRemoteSourceImpl, tournamentStatisticsSourceImpl, gameStatisticsRemoteSourceImpl, gameStatisticsSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponent);
    }
  }

  /**
   * One set of DoubleCheck providers per component: the cached ratings and the chosen type live as
   * long as the activity that built it.
   */
  private static final class GameRatingComponentImpl implements GameRatingComponent {
    private final GameRatingComponentImpl gameRatingComponentImpl = this;

    /**
     * Kept beyond initialize because inject reads the settings from it on each call.
     */
    private final AppComponent appComponent;

    /**
     * The provider fields are set once in initialize, then read by inject and by the factories
     * built from them.
     */
    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<RatingTypeSource> ratingTypeSourceProvider;

    private Provider<RatingTitleSource> ratingTitleSourceProvider;

    private Provider<TournamentStatisticsRemoteSource> tournamentStatisticsRemoteSourceProvider;

    private Provider<TournamentStatisticsSource> tournamentStatisticsSourceProvider;

    private Provider<GameStatisticsRemoteSource> gameStatisticsRemoteSourceProvider;

    private Provider<GameStatisticsSource> gameStatisticsSourceProvider;

    /**
     * Not wrapped in DoubleCheck, so every get asks AppComponent again.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<GameRatingUseCase> gameRatingUseCaseProvider;

    /**
     * Cached, so injecting the activity twice with one component gives it the same presenter and,
     * through it, the same use case.
     */
    private Provider<GameRatingPresenter> gameRatingPresenterProvider;

    private Provider<GameRatingAdapter> provideAdapterProvider;

    private Provider<RecyclerView.ItemDecoration> provideItemDecorationProvider;

    /**
     * Stores appComponent and then wires every provider at once, so the component is fully built
     * before any inject.
     */
    private GameRatingComponentImpl(GameRatingModule gameRatingModule,
        GameUserSourceImpl gameUserSourceImpl, RatingTypeSourceImpl ratingTypeSourceImpl,
        RatingTitleSourceImpl ratingTitleSourceImpl,
        TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl,
        TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl,
        GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl,
        GameStatisticsSourceImpl gameStatisticsSourceImpl,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        DBLanguagesSourceImpl dBLanguagesSourceImpl, AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      initialize(gameRatingModule, gameUserSourceImpl, ratingTypeSourceImpl, ratingTitleSourceImpl, tournamentStatisticsRemoteSourceImpl, tournamentStatisticsSourceImpl, gameStatisticsRemoteSourceImpl, gameStatisticsSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, appComponentParam);
    }

    /**
     * Order matters here. Each create call reads the provider fields at that moment, so a provider
     * must be assigned before any line that passes it on; a field read too early would be captured
     * as null.
     */
    private void initialize(final GameRatingModule gameRatingModule,
        final GameUserSourceImpl gameUserSourceImpl,
        final RatingTypeSourceImpl ratingTypeSourceImpl,
        final RatingTitleSourceImpl ratingTitleSourceImpl,
        final TournamentStatisticsRemoteSourceImpl tournamentStatisticsRemoteSourceImpl,
        final TournamentStatisticsSourceImpl tournamentStatisticsSourceImpl,
        final GameStatisticsRemoteSourceImpl gameStatisticsRemoteSourceImpl,
        final GameStatisticsSourceImpl gameStatisticsSourceImpl,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl,
        final DBLanguagesSourceImpl dBLanguagesSourceImpl, final AppComponent appComponentParam) {
      // DoubleCheck builds the source on the first get and returns that same instance afterwards,
      // for this component only.
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(gameUserSourceImpl));
      this.ratingTypeSourceProvider = DoubleCheck.provider(RatingTypeSourceImpl_ProvideFactory.create(ratingTypeSourceImpl));
      this.ratingTitleSourceProvider = DoubleCheck.provider(RatingTitleSourceImpl_ProvideFactory.create(ratingTitleSourceImpl));
      this.tournamentStatisticsRemoteSourceProvider = DoubleCheck.provider(TournamentStatisticsRemoteSourceImpl_ProvideFactory.create(tournamentStatisticsRemoteSourceImpl));
      // The local tournament and game statistics sources do not reference each other or the remote
      // ones, so their relative order here does not matter.
      this.tournamentStatisticsSourceProvider = DoubleCheck.provider(TournamentStatisticsSourceImpl_ProvideFactory.create(tournamentStatisticsSourceImpl));
      this.gameStatisticsRemoteSourceProvider = DoubleCheck.provider(GameStatisticsRemoteSourceImpl_ProvideFactory.create(gameStatisticsRemoteSourceImpl));
      this.gameStatisticsSourceProvider = DoubleCheck.provider(GameStatisticsSourceImpl_ProvideFactory.create(gameStatisticsSourceImpl));
      // Assigned ahead of the dictionary language source, which receives this provider.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      // Also built before the dictionary language source that depends on it.
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImpl));
      // Receives the preferences client and DB languages providers rather than instances. Because
      // of DoubleCheck, its factory runs at most once per component, on the first get.
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      // Wired with all seven sources and the dictionary language source. As a cached binding, it
      // holds the same source instances for the component's whole life.
      this.gameRatingUseCaseProvider = DoubleCheck.provider(GameRatingUseCase_Factory.create(gameUserSourceProvider, ratingTypeSourceProvider, ratingTitleSourceProvider, tournamentStatisticsRemoteSourceProvider, tournamentStatisticsSourceProvider, gameStatisticsRemoteSourceProvider, gameStatisticsSourceProvider, preferencesDictionaryLanguageSourceProvider));
      // Built on the cached use case provider, so the presenter and any other user of the use case
      // share one instance.
      this.gameRatingPresenterProvider = DoubleCheck.provider(GameRatingPresenter_Factory.create(gameRatingUseCaseProvider));
      // The adapter and the item decoration come from GameRatingModule, the builder's required
      // module, and are cached like the rest.
      this.provideAdapterProvider = DoubleCheck.provider(GameRatingModule_ProvideAdapterFactory.create(gameRatingModule));
      this.provideItemDecorationProvider = DoubleCheck.provider(GameRatingModule_ProvideItemDecorationFactory.create(gameRatingModule));
    }

    /**
     * Members are filled in place. Calling inject again reuses the cached presenter, adapter and
     * decoration but fetches the settings again.
     */
    @Override
    public void inject(GameRatingActivity activity) {
      injectGameRatingActivity(activity);
    }

    private GameRatingActivity injectGameRatingActivity(GameRatingActivity instance) {
      // The base activity's settings go in first; checkNotNullFromComponent throws
      // NullPointerException if AppComponent returns null.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The activity's own members follow: presenter, adapter and item decoration, each from its
      // cached provider.
      GameRatingActivity_MembersInjector.injectPresenter(instance, gameRatingPresenterProvider.get());
      GameRatingActivity_MembersInjector.injectAdapter(instance, provideAdapterProvider.get());
      GameRatingActivity_MembersInjector.injectDecoration(instance, provideItemDecorationProvider.get());
      // Returned for chaining; inject ignores the result.
      return instance;
    }

    /**
     * Adapts AppComponent.getPreferencesClient to the Provider interface that the dictionary
     * language source factory takes.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // A null client from AppComponent fails here with NullPointerException instead of reaching
        // the dictionary language source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }
  }
}
