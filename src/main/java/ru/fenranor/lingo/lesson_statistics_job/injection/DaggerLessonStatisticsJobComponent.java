/*
 * Builds the object graph that gives LessonStatisticJobWorker its LessonStatisticsJobUseCase. A
 * Builder collects the AppComponent and the source modules, and build() hands the builder to
 * LessonStatisticsJobComponentImpl, whose initialize wires one provider per binding from the
 * modules' factories. Preferences and database clients come from AppComponent through two small
 * adapter providers. Every other binding is wrapped in DoubleCheck, so within one component it is
 * made once, on first request, and then shared by all that ask for it. inject() is the only entry
 * point and asks only for the use case.
 */
package ru.fenranor.lingo.lesson_statistics_job.injection;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.PreferencesClient;
import ru.fenranor.lingo.common.clients.greendao.DBClient;
import ru.fenranor.lingo.common.injection.AppComponent;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSource;
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSource;
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSourceImpl_ProvideFactory;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticJobWorker;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticJobWorker_MembersInjector;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticsJobUseCase;
import ru.fenranor.lingo.lesson_statistics_job.LessonStatisticsJobUseCase_Factory;
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSource;
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSourceImpl;
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSourceImpl_ProvideFactory;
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
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory;
import ru.fenranor.lingo.splash.source.PreferencesUserSource;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl;
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase_Factory;

/**
 * Builds the graph of the lesson statistics upload worker; only appComponent must be set, every
 * source module defaults to a new instance.
 */
public final class DaggerLessonStatisticsJobComponent {
  /**
   * Not instantiable; the graph is reached only through builder().
   */
  private DaggerLessonStatisticsJobComponent() {
  }

  /**
   * Each call returns a fresh Builder, so components from separate builders share no instances
   * apart from what their AppComponent hands out.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * One graph instance: its DoubleCheck caches, and with them the use case and its sources, live
   * exactly as long as this object.
   */
  private static final class LessonStatisticsJobComponentImpl implements LessonStatisticsJobComponent {
    /**
     * Both client providers forward to AppComponent on every get() without caching here; whether
     * the same client comes back is up to AppComponent.
     */
    private Provider<PreferencesClient> getPreferencesClientProvider;

    private Provider<DBClient> getDBClientProvider;

    private Provider<PreferencesUserSource> providePreferencesUserSourceProvider;

    private Provider<DBLanguagesSource> provideDBLanguagesSourceProvider;

    /**
     * Shared by the GetDBUserUseCase factory and the job use case factory, so both receive the
     * same dictionary language source instance.
     */
    private Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

    private Provider<DBUserSource> provideDBUserSourceProvider;

    private Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

    private Provider<MutateGradeSource> mutateGradeSourceProvider;

    private Provider<MutateSyncSource> mutateSyncSourceProvider;

    private Provider<DBGradeSource> dbGradeSourceProvider;

    private Provider<DBStatSource> dbStatSourceProvider;

    private Provider<DBSyncSource> dbSyncSourceProvider;

    private Provider<GameUserSource> gameUserSourceProvider;

    private Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider;

    private Provider<RestUploadDataSource> restUploadDataSourceProvider;

    /**
     * Handed to each injected worker; being DoubleCheck-wrapped, two inject() calls on one
     * component yield the same use case, while components from two build() calls yield two.
     */
    private Provider<LessonStatisticsJobUseCase> lessonStatisticsJobUseCaseProvider;

    private LessonStatisticsJobComponentImpl(Builder builder) {
      // initialize copies the AppComponent reference into the adapters, so calling
      // appComponent(...) on the same builder afterwards does not affect this component.
      initialize(builder);
    }

    /**
     * Each provider is assigned before the factories that take it.
     */
    private void initialize(final Builder builder) {
      // The preferences client goes to the user, dictionary language and sync time source
      // factories, the only three here that take it.
      this.getPreferencesClientProvider = new GetPreferencesClientProvider(builder.appComponent);
      // The database client reaches only the DBUserSource factory.
      this.getDBClientProvider = new GetDBClientProvider(builder.appComponent);
      // DoubleCheck defers the wrapped factory until the first get(), then returns that first
      // result on every later call, so nothing is created while initialize runs.
      this.providePreferencesUserSourceProvider = DoubleCheck.provider(PreferencesUserSourceImpl_ProvidePreferencesUserSourceFactory.create(builder.preferencesUserSourceImpl, getPreferencesClientProvider));
      this.provideDBLanguagesSourceProvider = DoubleCheck.provider(DBLanguagesSourceImpl_ProvideDBLanguagesSourceFactory.create(builder.dBLanguagesSourceImpl));
      this.preferencesDictionaryLanguageSourceProvider = DoubleCheck.provider(PreferencesDictionaryLanguageSourceImpl_ProvideFactory.create(builder.preferencesDictionaryLanguageSourceImpl, getPreferencesClientProvider, provideDBLanguagesSourceProvider));
      this.provideDBUserSourceProvider = DoubleCheck.provider(DBUserSourceImpl_ProvideDBUserSourceFactory.create(builder.dBUserSourceImpl, getDBClientProvider));
      // The user use case is built from the user, dictionary language and database user sources,
      // and the job use case takes it as its first dependency.
      this.getDBUserUseCaseProvider = DoubleCheck.provider(GetDBUserUseCase_Factory.create(providePreferencesUserSourceProvider, preferencesDictionaryLanguageSourceProvider, provideDBUserSourceProvider));
      // The mutate, grade, stat, sync, game user and REST upload factories take only their module,
      // so those seven sources depend on nothing else in this graph.
      this.mutateGradeSourceProvider = DoubleCheck.provider(MutateGradeSourceImpl_ProvideFactory.create(builder.mutateGradeSourceImpl));
      this.mutateSyncSourceProvider = DoubleCheck.provider(MutateSyncSourceImpl_ProvideFactory.create(builder.mutateSyncSourceImpl));
      this.dbGradeSourceProvider = DoubleCheck.provider(DBGradeSourceImpl_ProvideFactory.create(builder.dBGradeSourceImpl));
      this.dbStatSourceProvider = DoubleCheck.provider(DBStatSourceImpl_ProvideFactory.create(builder.dBStatSourceImpl));
      this.dbSyncSourceProvider = DoubleCheck.provider(DBSyncSourceImpl_ProvideFactory.create(builder.dBSyncSourceImpl));
      this.gameUserSourceProvider = DoubleCheck.provider(GameUserSourceImpl_ProvideFactory.create(builder.gameUserSourceImpl));
      this.preferencesSyncTimeSourceProvider = DoubleCheck.provider(PreferencesSyncTimeSourceImpl_ProvidePreferencesSyncTimeSourceFactory.create(builder.preferencesSyncTimeSourceImpl, getPreferencesClientProvider));
      this.restUploadDataSourceProvider = DoubleCheck.provider(RestUploadDataSourceImpl_ProvideFactory.create(builder.restUploadDataSourceImpl));
      // Root of the graph with ten dependencies; it is the only binding that inject() requests
      // directly.
      this.lessonStatisticsJobUseCaseProvider = DoubleCheck.provider(LessonStatisticsJobUseCase_Factory.create(getDBUserUseCaseProvider, mutateGradeSourceProvider, mutateSyncSourceProvider, dbGradeSourceProvider, dbStatSourceProvider, dbSyncSourceProvider, gameUserSourceProvider, preferencesSyncTimeSourceProvider, restUploadDataSourceProvider, preferencesDictionaryLanguageSourceProvider));
    }

    @Override
    public void inject(LessonStatisticJobWorker worker) {
      // The use case is the only member this component sets on the worker.
      LessonStatisticJobWorker_MembersInjector.injectLessonStatisticsJobUseCase(worker, lessonStatisticsJobUseCaseProvider.get());
    }

    /**
     * Adapts AppComponent's preferences client getter into a Provider so factories can take it
     * like any other binding.
     */
    private static final class GetPreferencesClientProvider implements Provider<PreferencesClient> {
      private final AppComponent appComponent;

      GetPreferencesClientProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PreferencesClient get() {
        // checkNotNullFromComponent throws a NullPointerException if AppComponent returns null, so
        // a missing client fails at the first get() that needs it rather than later inside a
        // source.
        return Preconditions.checkNotNullFromComponent(appComponent.getPreferencesClient());
      }
    }

    /**
     * Same adapter for the database client getter, with the same null check on each get().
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
  }

  /**
   * Collects the inputs of one component; only appComponent has a setter, so each module field
   * stays null until build() fills it.
   */
  public static final class Builder {
    /**
     * Required; build() throws without it.
     */
    private AppComponent appComponent;

    private DBGradeSourceImpl dBGradeSourceImpl;

    private DBStatSourceImpl dBStatSourceImpl;

    private DBSyncSourceImpl dBSyncSourceImpl;

    private MutateGradeSourceImpl mutateGradeSourceImpl;

    private MutateSyncSourceImpl mutateSyncSourceImpl;

    private RestUploadDataSourceImpl restUploadDataSourceImpl;

    private GameUserSourceImpl gameUserSourceImpl;

    private PreferencesSyncTimeSourceImpl preferencesSyncTimeSourceImpl;

    private PreferencesUserSourceImpl preferencesUserSourceImpl;

    private PreferencesDictionaryLanguageSourceImpl preferencesDictionaryLanguageSourceImpl;

    private DBUserSourceImpl dBUserSourceImpl;

    private DBLanguagesSourceImpl dBLanguagesSourceImpl;

    /**
     * Private so builders come only from DaggerLessonStatisticsJobComponent.builder().
     */
    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException from checkNotNull; calling it
     * twice keeps the last value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Modules are defaulted before appComponent is checked; an unset appComponent makes
     * checkBuilderRequirement throw IllegalStateException and no component is returned.
     */
    public LessonStatisticsJobComponent build() {
      // Once set, a module field stays set, so calling build() twice reuses these module objects,
      // yet each component has its own DoubleCheck caches and so its own sources.
      if (dBGradeSourceImpl == null) this.dBGradeSourceImpl = new DBGradeSourceImpl();
      if (dBStatSourceImpl == null) this.dBStatSourceImpl = new DBStatSourceImpl();
      if (dBSyncSourceImpl == null) this.dBSyncSourceImpl = new DBSyncSourceImpl();
      if (mutateGradeSourceImpl == null) this.mutateGradeSourceImpl = new MutateGradeSourceImpl();
      if (mutateSyncSourceImpl == null) this.mutateSyncSourceImpl = new MutateSyncSourceImpl();
      if (restUploadDataSourceImpl == null) this.restUploadDataSourceImpl = new RestUploadDataSourceImpl();
      if (gameUserSourceImpl == null) this.gameUserSourceImpl = new GameUserSourceImpl();
      if (preferencesSyncTimeSourceImpl == null) this.preferencesSyncTimeSourceImpl = new PreferencesSyncTimeSourceImpl();
      if (preferencesUserSourceImpl == null) this.preferencesUserSourceImpl = new PreferencesUserSourceImpl();
      if (preferencesDictionaryLanguageSourceImpl == null) this.preferencesDictionaryLanguageSourceImpl = new PreferencesDictionaryLanguageSourceImpl();
      if (dBUserSourceImpl == null) this.dBUserSourceImpl = new DBUserSourceImpl();
      if (dBLanguagesSourceImpl == null) this.dBLanguagesSourceImpl = new DBLanguagesSourceImpl();
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Passes the builder itself; the component reads the module and AppComponent fields from it
      // during construction.
      return new LessonStatisticsJobComponentImpl(this);
    }
  }
}
