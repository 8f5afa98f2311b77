/*
 * Dagger Factory producing TestTimestampUseCase from a GetDBUserUseCase and a TestTimestampSource.
 * create() and the constructor just keep the two Providers; get() resolves both and passes them to
 * newInstance(), which calls the constructor directly and can also be used without Providers.
 */
package ru.fenranor.lingo.lesson_types.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.lesson_types.source.TestTimestampSource;
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class TestTimestampUseCase_Factory implements Factory<TestTimestampUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  private final Provider<TestTimestampSource> testTimestampSourceProvider;

  public TestTimestampUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<TestTimestampSource> testTimestampSourceProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
    this.testTimestampSourceProvider = testTimestampSourceProvider;
  }

  public static TestTimestampUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider,
      Provider<TestTimestampSource> testTimestampSourceProvider) {
    return new TestTimestampUseCase_Factory(getDBUserUseCaseProvider, testTimestampSourceProvider);
  }

  public static TestTimestampUseCase newInstance(GetDBUserUseCase getDBUserUseCase,
      TestTimestampSource testTimestampSource) {
    return new TestTimestampUseCase(getDBUserUseCase, testTimestampSource);
  }

  @Override
  public TestTimestampUseCase get() {
    // Both Providers are asked anew per call, the user use case first, so two get() calls give two
    // separate TestTimestampUseCase objects.
    return newInstance(getDBUserUseCaseProvider.get(), testTimestampSourceProvider.get());
  }
}
