/*
 * Creates the lesson statistics job use case from ten dependency providers, one per constructor
 * argument. The factory keeps the providers rather than their values, so each get asks every
 * provider again and constructs a new use case. Nothing is cached here; reuse happens only if the
 * component wraps this factory or the individual providers in a caching provider. The static
 * create builds the factory from the same providers, while newInstance bypasses providers for
 * callers that already hold the ten objects.
 */
package ru.fenranor.lingo.lesson_statistics_job;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSource;
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSource;
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSource;
import ru.fenranor.lingo.select_language.source.GameUserSource;
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource;
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LessonStatisticsJobUseCase_Factory implements Factory<LessonStatisticsJobUseCase> {
  // Each provider field is read only inside get. Nothing is resolved when the factory is created,
  // so a provider that fails does so on the first get rather than at construction.
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<MutateGradeSource> mutateGradeSourceProvider;

  private final Provider<MutateSyncSource> mutateSyncSourceProvider;

  private final Provider<DBGradeSource> dbGradeSourceProvider;

  private final Provider<DBStatSource> dbStatSourceProvider;

  private final Provider<DBSyncSource> dbSyncSourceProvider;

  private final Provider<GameUserSource> gameUserSourceProvider;

  private final Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider;

  private final Provider<RestUploadDataSource> restUploadDataSourceProvider;

  private final Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider;

  // Providers are stored as given with no null check; a null provider throws NullPointerException
  // only when get calls it.
  public LessonStatisticsJobUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<MutateGradeSource> mutateGradeSourceProvider,
      Provider<MutateSyncSource> mutateSyncSourceProvider,
      Provider<DBGradeSource> dbGradeSourceProvider, Provider<DBStatSource> dbStatSourceProvider,
      Provider<DBSyncSource> dbSyncSourceProvider, Provider<GameUserSource> gameUserSourceProvider,
      Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider,
      Provider<RestUploadDataSource> restUploadDataSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.mutateGradeSourceProvider = mutateGradeSourceProvider;
    this.mutateSyncSourceProvider = mutateSyncSourceProvider;
    this.dbGradeSourceProvider = dbGradeSourceProvider;
    this.dbStatSourceProvider = dbStatSourceProvider;
    this.dbSyncSourceProvider = dbSyncSourceProvider;
    this.gameUserSourceProvider = gameUserSourceProvider;
    this.preferencesSyncTimeSourceProvider = preferencesSyncTimeSourceProvider;
    this.restUploadDataSourceProvider = restUploadDataSourceProvider;
    this.preferencesDictionaryLanguageSourceProvider = preferencesDictionaryLanguageSourceProvider;
  }

  @Override
  public LessonStatisticsJobUseCase get() {
    // Providers are asked in a fixed left-to-right order, which matters if any of them has side
    // effects; for example, the database user use case is resolved before the dictionary language
    // source. Every call yields a new use case, even when all ten providers return the same
    // objects as before.
    return newInstance(getDBUserUseCaseProvider.get(), mutateGradeSourceProvider.get(), mutateSyncSourceProvider.get(), dbGradeSourceProvider.get(), dbStatSourceProvider.get(), dbSyncSourceProvider.get(), gameUserSourceProvider.get(), preferencesSyncTimeSourceProvider.get(), restUploadDataSourceProvider.get(), preferencesDictionaryLanguageSourceProvider.get());
  }

  // Returns a new factory on each call; two factories made from the same providers still produce
  // separate use case instances.
  public static LessonStatisticsJobUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<MutateGradeSource> mutateGradeSourceProvider,
      Provider<MutateSyncSource> mutateSyncSourceProvider,
      Provider<DBGradeSource> dbGradeSourceProvider, Provider<DBStatSource> dbStatSourceProvider,
      Provider<DBSyncSource> dbSyncSourceProvider, Provider<GameUserSource> gameUserSourceProvider,
      Provider<PreferencesSyncTimeSource> preferencesSyncTimeSourceProvider,
      Provider<RestUploadDataSource> restUploadDataSourceProvider,
      Provider<PreferencesDictionaryLanguageSource> preferencesDictionaryLanguageSourceProvider) {
    return new LessonStatisticsJobUseCase_Factory(getDBUserUseCaseProvider, mutateGradeSourceProvider, mutateSyncSourceProvider, dbGradeSourceProvider, dbStatSourceProvider, dbSyncSourceProvider, gameUserSourceProvider, preferencesSyncTimeSourceProvider, restUploadDataSourceProvider, preferencesDictionaryLanguageSourceProvider);
  }

  // Builds the use case directly with no providers involved. The ten arguments are passed through
  // in the same order and are not checked for null here.
  public static LessonStatisticsJobUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      MutateGradeSource mutateGradeSource, MutateSyncSource mutateSyncSource,
      DBGradeSource dbGradeSource, DBStatSource dbStatSource, DBSyncSource dbSyncSource,
      GameUserSource gameUserSource, PreferencesSyncTimeSource preferencesSyncTimeSource,
      RestUploadDataSource restUploadDataSource,
      PreferencesDictionaryLanguageSource preferencesDictionaryLanguageSource) {
    return new LessonStatisticsJobUseCase(getDBUserUseCase, mutateGradeSource, mutateSyncSource, dbGradeSource, dbStatSource, dbSyncSource, gameUserSource, preferencesSyncTimeSource, restUploadDataSource, preferencesDictionaryLanguageSource);
  }
}
