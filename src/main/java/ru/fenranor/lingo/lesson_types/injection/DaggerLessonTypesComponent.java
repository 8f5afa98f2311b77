/*
 * Builds the graph that injects LessonTypesActivity with its settings and its
 * LessonTypesPresenter. The Builder takes optional module instances and a required AppComponent,
 * fills missing modules with new ones in build(), and passes everything to
 * LessonTypesComponentImpl, whose initialize wires a provider for each binding. Preferences and
 * database clients come from AppComponent through adapter providers. Every source and use case is
 * wrapped in DoubleCheck, so within one component each is made once on first request and then
 * shared. Injection sets the settings straight from AppComponent, then the presenter, whose
 * provider depends on three use cases.
 */
package ru.fenranor.lingo.lesson_types.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.app.activity.BaseActivity_MembersInjector;
import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity;
import ru.fenranor.lingo.lesson_types.LessonTypesActivity_MembersInjector;
import ru.fenranor.lingo.lesson_types.LessonTypesPresenter;
import ru.fenranor.lingo.lesson_types.LessonTypesPresenter_Factory;
import ru.fenranor.lingo.lesson_types.source.GradeSource;
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl;
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl;
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl;
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase;
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase_Factory;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase;
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase_Factory;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase;
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase_Factory;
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
 * The graph of the lesson types screen.
 */
public final class DaggerLessonTypesComponent {
  /**
   * Not instantiable; components are made only through builder().
   */
  private DaggerLessonTypesComponent() {
  }

  /**
   * Returns a fresh Builder each time; module setters apply only to that builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every module here has a setter, so a caller can supply its own instance before build();
   * whatever is left unset gets a no-argument instance.
   */
  public static final class Builder {
    private PlaylistInfoSourceImpl playlistInfoSourceImpl;

    private GradeSourceImpl gradeSourceImpl;

    private TestTimestampSourceImpl testTimestampSourceImpl;

    private PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    /**
     * The only input that build() insists on.
     */
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Defaults come first, then the AppComponent check: with appComponent unset,
     * checkBuilderRequirement throws IllegalStateException and no component is made.
     */
    public LessonTypesComponent build() {
      // A module passed through its setter is kept; only a still-null field gets a new instance.
      // Calling build() twice reuses these module objects, but each component gets its own
      // DoubleCheck caches and so its own sources.
      if (playlistInfoSourceImpl == null) {
        this.playlistInfoSourceImpl = new PlaylistInfoSourceImpl();
      }
      if (gradeSourceImpl == null) {
        this.gradeSourceImpl = new GradeSourceImpl();
      }
      if (testTimestampSourceImpl == null) {
        this.testTimestampSourceImpl = new TestTimestampSourceImpl();
      }
      if (preferencesUILanguageSourceImpl == null) {
        this.preferencesUILanguageSourceImpl = new PreferencesUILanguageSourceImpl();
      }
      if (preferencesUserSourceImpl == null) {
        this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      }
      if (preferencesDictionaryLanguageSourceImpl == null) {
        this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      }
      if (dBLanguagesSourceImpl == null) {
        this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      }
      if (dBUserSourceImpl == null) {
        this.dBUserSourceImpl = new DBUserSourceImpl();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Modules and AppComponent go in as constructor arguments, so the component keeps no
      // reference to the builder and later setter calls cannot affect it.
      return new LessonTypesComponentImpl(playlistInfoSourceImpl, gradeSourceImpl, testTimestampSourceImpl, preferencesUILanguageSourceImpl, preferencesUserSourceImpl, preferencesDictionaryLanguageSourceImpl, dBLanguagesSourceImpl, dBUserSourceImpl, appComponent);
    }

    /**
     * Each setter rejects null at once with a NullPointerException and returns this for chaining;
     * a later call replaces an earlier value.
     */
    public Builder playlistInfoSourceImpl(PlaylistInfoSourceImpl playlistInfoSourceImpl) {
      this.playlistInfoSourceImpl = Preconditions.checkNotNull(playlistInfoSourceImpl);
      return this;
    }

    public Builder gradeSourceImpl(GradeSourceImpl gradeSourceImpl) {
      this.gradeSourceImpl = Preconditions.checkNotNull(gradeSourceImpl);
      return this;
    }

    public Builder testTimestampSourceImpl(TestTimestampSourceImpl testTimestampSourceImpl) {
      this.testTimestampSourceImpl = Preconditions.checkNotNull(testTimestampSourceImpl);
      return this;
    }

    public Builder preferencesUILanguageSourceImpl(
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImpl) {
      this.preferencesUILanguageSourceImpl = Preconditions.checkNotNull(preferencesUILanguageSourceImpl);
      return this;
    }

    public Builder preferencesUserSourceImpl(PreferencesUserSourceImpl preferencesUserSourceImpl) {
      this.preferencesUserSourceImpl = Preconditions.checkNotNull(preferencesUserSourceImpl);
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

    public Builder dBUserSourceImpl(DBUserSourceImpl dBUserSourceImpl) {
      this.dBUserSourceImpl = Preconditions.checkNotNull(dBUserSourceImpl);
      return this;
    }

    /**
     * AppComponent is also kept by the component itself, because activity injection reads settings
     * from it on every call.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent's preferences client getter into a Provider; it does not cache, so each
   * get() asks AppComponent again.
   */
  private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
    private final AppComponent appComponent;

    GetPreferencesClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PreferencesClient get() {
      // A null from AppComponent becomes a NullPointerException here, at the first get() that
      // needs the client.
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
    }
  }

  /**
   * Same adapter for the database client, needed only by the DBUserSource factory.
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
   * One screen graph; its DoubleCheck caches last as long as this object, so the presenter it
   * hands out is the same on every inject() on this component.
   */
  private static final class LessonTypesComponentImpl implements LessonTypesComponent {
    private final LessonTypesComponentImpl lessonTypesComponentImpl = this;

    /**
     * Shared by the user, dictionary language and UI language source factories.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    /**
     * Shared by the dictionary language and UI language source factories, so both work with one
     * languages source instance.
     */
    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    /**
     * Goes to GetDBUserUseCase, PlaylistInfoUseCase and GetDictIdUseCase, which therefore share
     * one dictionary language source.
     */
    private Provider<PreferencesDictionaryLanguageSource> providePreferencesDictionaryLanguageSourceProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    /**
     * One GetDBUserUseCase serves both the playlist info and the test timestamp use cases.
     */
    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<PreferencesUILanguageSource> providePreferencesUILanguageSourceProvider;

    private Provider<PlaylistInfoSource> providePlaylistInfoSourceProvider;

    private Provider<GradeSource> provideGradeSourceProvider;

    private Provider<PlaylistInfoUseCase> playlistInfoUseCaseProvider;

    private Provider<TestTimestampSource> provideTestTimestampSourceProvider;

    private Provider<TestTimestampUseCase> testTimestampUseCaseProvider;

    private Provider<GetDictIdUseCase> getDictIdUseCaseProvider;

    /**
     * Cached presenter: each activity injected through this component receives this single
     * instance.
     */
    private Provider<LessonTypesPresenter> lessonTypesPresenterProvider;

    /**
     * Held outside the providers because settings are fetched from it directly during injection.
     */
    private final AppComponent appComponent;

    private LessonTypesComponentImpl(PlaylistInfoSourceImpl playlistInfoSourceImplParam,
        GradeSourceImpl gradeSourceImplParam, TestTimestampSourceImpl testTimestampSourceImplParam,
        PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        PreferencesUserSourceImpl preferencesUserSourceImplParam,
        PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        DBLanguagesSourceImpl dBLanguagesSourceImplParam, DBUserSourceImpl dBUserSourceImplParam,
        AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
      // All parameters go on to initialize; apart from appComponent, none is kept in a field.
      initialize(playlistInfoSourceImplParam, gradeSourceImplParam, testTimestampSourceImplParam, preferencesUILanguageSourceImplParam, preferencesUserSourceImplParam, preferencesDictionaryLanguageSourceImplParam, dBLanguagesSourceImplParam, dBUserSourceImplParam, appComponentParam);
    }

    private void initialize(final PlaylistInfoSourceImpl playlistInfoSourceImplParam,
        final GradeSourceImpl gradeSourceImplParam,
        final TestTimestampSourceImpl testTimestampSourceImplParam,
        final PreferencesUILanguageSourceImpl preferencesUILanguageSourceImplParam,
        final PreferencesUserSourceImpl preferencesUserSourceImplParam,
        final PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImplParam,
        final DBLanguagesSourceImpl dBLanguagesSourceImplParam,
        final DBUserSourceImpl dBUserSourceImplParam, final AppComponent appComponentParam) {
      // Only the two client adapters are left unwrapped; each DoubleCheck.provider below runs its
      // factory once, on the first get(), and returns that result afterwards, so initialize itself
      // creates no source.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(appComponentParam);
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(preferencesUserSourceImplParam, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(dBLanguagesSourceImplParam));
      this.providePreferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(preferencesDictionaryLanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.getDBClientProvider = new GetDBClientProvider(appComponentParam);
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(dBUserSourceImplParam, getDBClientProvider));
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, providePreferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      this.providePreferencesUILanguageSourceProvider = DoubleCheck.provider(PreferencesUILanguageSourceImpl_ProvidePreferencesUILanguageSourceFactory.create(preferencesUILanguageSourceImplParam, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.providePlaylistInfoSourceProvider = DoubleCheck.provider(PlaylistInfoSourceImpl_ProvideFactory.create(playlistInfoSourceImplParam));
      this.provideGradeSourceProvider = DoubleCheck.provider(GradeSourceImpl_ProvideFactory.create(gradeSourceImplParam));
      // Playlist info draws on the user use case, both language sources, the playlist info source
      // and the grade source.
      this.playlistInfoUseCaseProvider = DoubleCheck.provider(PlaylistInfoUseCase_Factory.create(getDBUserUseCaseProvider, providePreferencesUILanguageSourceProvider, providePreferencesDictionaryLanguageSourceProvider, providePlaylistInfoSourceProvider, provideGradeSourceProvider));
      this.provideTestTimestampSourceProvider = DoubleCheck.provider(TestTimestampSourceImpl_ProvideFactory.create(testTimestampSourceImplParam));
      // Test timestamps need only the user use case and the timestamp source.
      this.testTimestampUseCaseProvider = DoubleCheck.provider(TestTimestampUseCase_Factory.create(getDBUserUseCaseProvider, provideTestTimestampSourceProvider));
      this.getDictIdUseCaseProvider = DoubleCheck.provider(GetDictIdUseCase_Factory.create(providePreferencesDictionaryLanguageSourceProvider));
      // The presenter depends on exactly three use cases; until its first get(), none of the
      // wrapped factories in this graph has run.
      this.lessonTypesPresenterProvider = DoubleCheck.provider(LessonTypesPresenter_Factory.create(playlistInfoUseCaseProvider, testTimestampUseCaseProvider, getDictIdUseCaseProvider));
    }

    @Override
    public void inject(LessonTypesActivity activity) {
      // Goes through the private helper so the activity gets both its BaseActivity settings and
      // its presenter.
      injectLessonTypesActivity(activity);
    }

    private LessonTypesActivity injectLessonTypesActivity(LessonTypesActivity instance) {
      // Settings are read from AppComponent on every inject, not cached here; a null result throws
      // a NullPointerException before the presenter is requested.
      BaseActivity_MembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettings()));
      // The first inject creates the presenter through its provider; later injects on this
      // component reuse it.
      LessonTypesActivity_MembersInjector.injectPresenter(instance, lessonTypesPresenterProvider.get());
      // The returned instance is the same object that was passed in.
      return instance;
    }
  }
}
