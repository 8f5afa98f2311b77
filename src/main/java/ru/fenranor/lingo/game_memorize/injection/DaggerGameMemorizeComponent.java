/*
 * Wires the memorize game screen. A builder collects the module objects and the app-wide
 * component. The built component chains them into cached providers that end at the presenter.
 * Setup has two stages: build() fills every module field the caller left empty, then the
 * constructor wires one provider per binding without creating any object yet. Objects are made on
 * the first inject() call, when asking for the presenter pulls in the use case, its fourteen
 * dependencies and the app component's preferences and database clients.
 */
package ru.fenranor.lingo.game_memorize.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity;
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity_MembersInjector;
import ru.fenranor.lingo.game_memorize.GameMemorizePresenter;
import ru.fenranor.lingo.game_memorize.GameMemorizePresenter_Factory;
import ru.fenranor.lingo.game_memorize.GameMemorizeUseCase;
import ru.fenranor.lingo.game_memorize.GameMemorizeUseCase_Factory;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSource;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSource;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl;
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl_ProvideFactory;
import ru.fenranor.lingo.game_play.source.GameResultSource;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl;
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl_ProvideFactory;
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
 * Component for the memorize game screen. Only AppComponent must be set; every module falls back to
 * a fresh instance. The game's state lives in the scoped local game and answers sources, so one
 * component holds one game.
 */
public final class DaggerGameMemorizeComponent {
  /**
   * Private, so the only way in is builder().
   */
  private DaggerGameMemorizeComponent() {
  }

  /**
   * Each call returns a new, empty Builder; no state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the pieces until build(). A setter called twice keeps the last value. A module left
   * unset is created in build(), but appComponent has no default.
   */
  public static final class Builder {
    /**
     * Module objects whose provide methods back the bindings. initialize() reads them straight
     * from these fields, so each must be non-null by the time build() hands the Builder to the
     * component.
     */
    private GameMemorizeModule gameMemorizeModule;

    private MemorizeAnswersSourceImpl memorizeAnswersSourceImpl;

    private MemorizeCardModesSourceImpl memorizeCardModesSourceImpl;

    private MemorizeLocalGameSourceImpl memorizeLocalGameSourceImpl;

    private MemorizeScoreSourceImpl memorizeScoreSourceImpl;

    private MemorizeTimerSourceImpl memorizeTimerSourceImpl;

    private MemorizePlaylistSourceImpl memorizePlaylistSourceImpl;

    private MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImpl;

    private MemorizeSlidesSourceImpl memorizeSlidesSourceImpl;

    private MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImpl;

    private GameResultSourceImpl gameResultSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    /**
     * The parent graph that supplies the settings and the preferences and database clients. It is
     * the one field that build() checks rather than fills.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A module passed in is used as is, in place of a fresh one. A null argument does not fall
     * back to the default: checkNotNull throws NullPointerException at once. The source setters
     * below follow the same rule.
     */
    public Builder gameMemorizeModule(GameMemorizeModule gameMemorizeModule) {
      this.gameMemorizeModule = Preconditions.checkNotNull(gameMemorizeModule);
      return this;
    }

    public Builder memorizeAnswersSourceImpl(MemorizeAnswersSourceImpl memorizeAnswersSourceImpl) {
      this.memorizeAnswersSourceImpl = Preconditions.checkNotNull(memorizeAnswersSourceImpl);
      return this;
    }

    public Builder memorizeCardModesSourceImpl(MemorizeCardModesSourceImpl memorizeCardModesSourceImpl) {
      this.memorizeCardModesSourceImpl = Preconditions.checkNotNull(memorizeCardModesSourceImpl);
      return this;
    }

    public Builder memorizeLocalGameSourceImpl(MemorizeLocalGameSourceImpl memorizeLocalGameSourceImpl) {
      this.memorizeLocalGameSourceImpl = Preconditions.checkNotNull(memorizeLocalGameSourceImpl);
      return this;
    }

    public Builder memorizeScoreSourceImpl(MemorizeScoreSourceImpl memorizeScoreSourceImpl) {
      this.memorizeScoreSourceImpl = Preconditions.checkNotNull(memorizeScoreSourceImpl);
      return this;
    }

    public Builder memorizeTimerSourceImpl(MemorizeTimerSourceImpl memorizeTimerSourceImpl) {
      this.memorizeTimerSourceImpl = Preconditions.checkNotNull(memorizeTimerSourceImpl);
      return this;
    }

    public Builder memorizePlaylistSourceImpl(MemorizePlaylistSourceImpl memorizePlaylistSourceImpl) {
      this.memorizePlaylistSourceImpl = Preconditions.checkNotNull(memorizePlaylistSourceImpl);
      return this;
    }

    public Builder memorizeScenariosSequenceSourceImpl(MemorizeScenariosSequenceSourceImpl memorizeScenariosSequenceSourceImpl) {
      this.memorizeScenariosSequenceSourceImpl = Preconditions.checkNotNull(memorizeScenariosSequenceSourceImpl);
      return this;
    }

    public Builder memorizeSlidesSourceImpl(MemorizeSlidesSourceImpl memorizeSlidesSourceImpl) {
      this.memorizeSlidesSourceImpl = Preconditions.checkNotNull(memorizeSlidesSourceImpl);
      return this;
    }

    public Builder memorizeScoreRemoteSourceImpl(MemorizeScoreRemoteSourceImpl memorizeScoreRemoteSourceImpl) {
      this.memorizeScoreRemoteSourceImpl = Preconditions.checkNotNull(memorizeScoreRemoteSourceImpl);
      return this;
    }

    public Builder gameResultSourceImpl(GameResultSourceImpl gameResultSourceImpl) {
      this.gameResultSourceImpl = Preconditions.checkNotNull(gameResultSourceImpl);
      return this;
    }

    public Builder gameUserSourceImpl(GameUserSourceImpl gameUserSourceImpl) {
      this.gameUserSourceImpl = Preconditions.checkNotNull(gameUserSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
      return this;
    }

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    public Builder dBLanguagesSourceImpl(DBLanguagesSourceImpl dBLanguagesSourceImpl) {
      this.dBLanguagesSourceImpl = Preconditions.checkNotNull(dBLanguagesSourceImpl);
      return this;
    }

    public Builder preferencesDictionaryLanguageSourceImpl(PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl) {
      this.preferencesDictionaryLanguageSourceImpl = Preconditions.checkNotNull(preferencesDictionaryLanguageSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    /**
     * Required: without it build() fails. A null argument throws NullPointerException here through
     * checkNotNull.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills each unset module with a no-argument instance, then insists on appComponent. The
     * defaults are written back into the fields, so a second build() on the same Builder reuses
     * those same module objects. Each new component still starts with its own empty DoubleCheck
     * caches.
     */
    public GameMemorizeComponent build() {
      if (gameMemorizeModule == null) {
        this.gameMemorizeModule = new GameMemorizeModule();
      }
      if (memorizeAnswersSourceImpl == null) {
        this.memorizeAnswersSourceImpl = new MemorizeAnswersSourceImpl();
      }
      if (memorizeCardModesSourceImpl == null) {
        this.memorizeCardModesSourceImpl = new MemorizeCardModesSourceImpl();
      }
      if (memorizeLocalGameSourceImpl == null) {
        this.memorizeLocalGameSourceImpl = new MemorizeLocalGameSourceImpl();
      }
      if (memorizeScoreSourceImpl == null) {
        this.memorizeScoreSourceImpl = new MemorizeScoreSourceImpl();
      }
      if (memorizeTimerSourceImpl == null) {
        this.memorizeTimerSourceImpl = new MemorizeTimerSourceImpl();
      }
      if (memorizePlaylistSourceImpl == null) {
        this.memorizePlaylistSourceImpl = new MemorizePlaylistSourceImpl();
      }
      if (memorizeScenariosSequenceSourceImpl == null) {
        this.memorizeScenariosSequenceSourceImpl = new MemorizeScenariosSequenceSourceImpl();
      }
      if (memorizeSlidesSourceImpl == null) {
        this.memorizeSlidesSourceImpl = new MemorizeSlidesSourceImpl();
      }
      if (memorizeScoreRemoteSourceImpl == null) {
        this.memorizeScoreRemoteSourceImpl = new MemorizeScoreRemoteSourceImpl();
      }
      if (gameResultSourceImpl == null) {
        this.gameResultSourceImpl = new GameResultSourceImpl();
      }
      if (gameUserSourceImpl == null) {
        this.gameUserSourceImpl = new GameUserSourceImpl();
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
      // Throws IllegalStateException when appComponent was never set. The module defaults above
      // are already stored by then, but no component is made.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The component copies what it needs in its constructor and keeps no reference to the
      // Builder.
      return new GameMemorizeComponentImpl(this);
    }
  }

  /**
   * The built graph. Each DoubleCheck provider creates its object on the first get() and returns
   * that same object afterwards. So every binding except the two AppComponent adapters has one
   * instance per component.
   */
  private static final class GameMemorizeComponentImpl implements GameMemorizeComponent {
    private final GameMemorizeComponentImpl gameMemorizeComponentImpl = this;

    /**
     * Kept for the settings read on each inject. The two client adapters hold their own reference
     * to the same object.
     */
    private final AppComponent appComponent;

    /**
     * Not cached here: every get() asks appComponent again. It is only handed to factories that
     * are themselves wrapped in DoubleCheck.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * Fed to both the dictionary and UI language sources, so they share one cached instance.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    /**
     * One instance reaches two consumers: GetDBUserUseCase and GameMemorizeUseCase both get this
     * provider, so both see the same dictionary language source.
     */
    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    /**
     * Built from the preferences user, dictionary language and database user sources, then passed
     * to the use case as one of its providers.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<MemorizeScoreRemoteSource> memorizeScoreRemoteSourceProvider;

    private Provider<MemorizeScoreSource> memorizeScoreSourceProvider;

    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<GameResultSource> gameResultSourceProvider;

    private Provider<MemorizeLocalGameSource> memorizeLocalGameSourceProvider;

    private Provider<MemorizeAnswersSource> memorizeAnswersSourceProvider;

    private Provider<MemorizeTimerSource> memorizeTimerSourceProvider;

    private Provider<MemorizePlaylistSource> memorizePlaylistSourceProvider;

    private Provider<MemorizeScenariosSequenceSource> memorizeScenariosSequenceSourceProvider;

    private Provider<MemorizeSlidesSource> memorizeSlidesSourceProvider;

    private Provider<MemorizeCardModesSource> memorizeCardModesSourceProvider;

    /**
     * Cached, so the presenter and any later get() share one use case and, through it, one set of
     * game sources.
     */
    private Provider<GameMemorizeUseCase> gameMemorizeUseCaseProvider;

    /**
     * Read on each inject(). Because of the cache, a second activity injected by the same
     * component gets the same presenter.
     */
    private Provider<GameMemorizePresenter> gameMemorizePresenterProvider;

    /**
     * Comes from GameMemorizeModule, not from a source module. Its DoubleCheck matches the view
     * scope on the module method.
     */
    private Provider<StartGameBehavior> provideStartOfflineGameBehaviorProvider;

    /**
     * appComponent is the only Builder value kept as a field. The modules are needed only while
     * initialize() wires the providers.
     */
    private GameMemorizeComponentImpl(Builder builder) {
      this.appComponent = builder.appComponent;
      initialize(builder);
    }

    /**
     * Each provider is built from ones assigned above it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
      // These two come first because the preference and database sources below take them as
      // inputs. If a later line moved above them, its factory would receive a field that is still
      // null.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(builder.appComponent);
      this.getDBClientProvider = new GetDBClientProvider(builder.appComponent);
      // DoubleCheck.provider wraps the factory without calling it. The first get() makes the
      // source, and later calls return that same object.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(builder.preferencesUILanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
      // Gets the same dictionary language provider that the use case receives further down, so
      // both end up with one instance.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.memorizeScoreRemoteSourceProvider = DoubleCheck.provider(MemorizeScoreRemoteSourceImpl_ProvideFactory.create(builder.memorizeScoreRemoteSourceImpl));
      this.memorizeScoreSourceProvider = DoubleCheck.provider(MemorizeScoreSourceImpl_ProvideFactory.create(builder.memorizeScoreSourceImpl));
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(builder.gameUserSourceImpl));
      this.gameResultSourceProvider = DoubleCheck.provider(GameResultSourceImpl_ProvideFactory.create(builder.gameResultSourceImpl));
      // The local game and the answers are state: one instance each for this component's game.
      this.memorizeLocalGameSourceProvider = DoubleCheck.provider(MemorizeLocalGameSourceImpl_ProvideFactory.create(builder.memorizeLocalGameSourceImpl));
      this.memorizeAnswersSourceProvider = DoubleCheck.provider(MemorizeAnswersSourceImpl_ProvideFactory.create(builder.memorizeAnswersSourceImpl));
      this.memorizeTimerSourceProvider = DoubleCheck.provider(MemorizeTimerSourceImpl_ProvideFactory.create(builder.memorizeTimerSourceImpl));
      this.memorizePlaylistSourceProvider = DoubleCheck.provider(MemorizePlaylistSourceImpl_ProvideFactory.create(builder.memorizePlaylistSourceImpl));
      this.memorizeScenariosSequenceSourceProvider = DoubleCheck.provider(MemorizeScenariosSequenceSourceImpl_ProvideFactory.create(builder.memorizeScenariosSequenceSourceImpl));
      this.memorizeSlidesSourceProvider = DoubleCheck.provider(MemorizeSlidesSourceImpl_ProvideFactory.create(builder.memorizeSlidesSourceImpl));
      this.memorizeCardModesSourceProvider = DoubleCheck.provider(MemorizeCardModesSourceImpl_ProvideFactory.create(builder.memorizeCardModesSourceImpl));
      // Only providers go in here, so nothing is built yet. Example: on the first inject, the
      // presenter's get() asks for this use case. That pulls GetDBUserUseCase, which in turn pulls
      // the preferences client from appComponent, all before the use case itself exists.
      this.gameMemorizeUseCaseProvider = DoubleCheck.provider(GameMemorizeUseCase_Factory.create(getDBUserUseCaseProvider, preferencesDictionaryLanguageSourceProvider, providePreferencesUILanguageSourceProvider, memorizeScoreRemoteSourceProvider, memorizeScoreSourceProvider, gameUserSourceProvider, gameResultSourceProvider, memorizeLocalGameSourceProvider, memorizeAnswersSourceProvider, memorizeTimerSourceProvider, memorizePlaylistSourceProvider, memorizeScenariosSequenceSourceProvider, memorizeSlidesSourceProvider, memorizeCardModesSourceProvider));
      // The presenter is built from the use case provider alone.
      this.gameMemorizePresenterProvider = DoubleCheck.provider(GameMemorizePresenter_Factory.create(gameMemorizeUseCaseProvider));
      // Reads the module straight from the Builder. A module passed to gameMemorizeModule()
      // therefore supplies the behavior instead of the default.
      this.provideStartOfflineGameBehaviorProvider = DoubleCheck.provider(GameMemorizeModule_ProvideStartOfflineGameBehaviorFactory.create(builder.gameMemorizeModule));
    }

    /**
     * The only entry point. It returns nothing, since the caller already holds the activity it
     * passed in.
     */
    @Override
    public void inject(GameMemorizeActivity activity) {
      injectGameMemorizeActivity(activity);
    }

    /**
     * Fills three members in order: the base activity's settings, then the presenter, then the
     * start behavior. The presenter's get() is the call that first builds the whole cached chain.
     * So an AppComponent getter that returns null fails here, not in build().
     */
    private GameMemorizeActivity injectGameMemorizeActivity(GameMemorizeActivity instance) {
      // Settings come straight from appComponent on every inject and are not cached by this
      // component. A null result throws NullPointerException through checkNotNullFromComponent.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      GameMemorizeActivity_MembersInjector.injectPresenter(instance, gameMemorizePresenterProvider.get());
      // The module makes a new behavior on each call, but the cache means every inject on this
      // component gets the first one.
      GameMemorizeActivity_MembersInjector.injectStartGameBehavior(instance, provideStartOfflineGameBehaviorProvider.get());
      return instance;
    }

    /**
     * Adapts the app component's preferences client getter to a Provider, so factories can take it
     * like any other dependency.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // Called anew on each get(). A null from appComponent becomes a NullPointerException
        // rather than a null dependency.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * The same adapter for the database client; in this graph only the database user source takes
     * it.
     */
    private static final class GetDBClientProvider implements Provider<DBClient> {
      private final AppComponent appComponent;

      GetDBClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DBClient get() {
        // Like the preferences adapter, it has no cache: each call reaches appComponent.
        return Preconditions.checkNotNullFromComponent(appComponent.getDBClient());
      }
    }
  }
}
