/*
 * Builds LessonStatisticsUseCase objects from three providers: the user lookup use case, the grade
 * source and the stat source. get resolves all three and passes them in constructor order to
 * newInstance. create only wraps the providers and resolves none of them until get is called.
 */
package ru.fenranor.lingo.lesson_statistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class LessonStatisticsUseCase_Factory implements Factory<LessonStatisticsUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<DBGradeSource> dbGradeSourceProvider;

  private final Provider<DBStatSource> dbStatSourceProvider;

  public LessonStatisticsUseCase_Factory(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<DBGradeSource> dbGradeSourceProvider, Provider<DBStatSource> dbStatSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.dbGradeSourceProvider = dbGradeSourceProvider;
    this.dbStatSourceProvider = dbStatSourceProvider;
  }

  @Override
  public LessonStatisticsUseCase get() {
    // The three providers are resolved in order on each call, and any scoping of the sources
    // decides whether they are shared across use cases.
    return newInstance(getDBUserUseCaseProvider.get(), dbGradeSourceProvider.get(), dbStatSourceProvider.get());
  }

  public static LessonStatisticsUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<DBGradeSource> dbGradeSourceProvider, Provider<DBStatSource> dbStatSourceProvider) {
    return new LessonStatisticsUseCase_Factory(getDBUserUseCaseProvider, dbGradeSourceProvider, dbStatSourceProvider);
  }

  public static LessonStatisticsUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      DBGradeSource dbGradeSource, DBStatSource dbStatSource) {
    return new LessonStatisticsUseCase(getDBUserUseCase, dbGradeSource, dbStatSource);
  }
}
