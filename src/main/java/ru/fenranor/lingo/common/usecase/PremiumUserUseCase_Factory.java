/*
 * Creates PremiumUserUseCase instances by handing the GetDBUserUseCase from its provider to the
 * constructor. Apart from the target type, it takes the same single dependency as the factory for
 * IsAuthorizedUseCase. The provider is consulted on each get call, and newInstance skips it for
 * callers that already hold the use case.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class PremiumUserUseCase_Factory implements Factory<PremiumUserUseCase> {
  private final Provider<GetDBUserUseCase> dbUserUseCaseProvider;

  public PremiumUserUseCase_Factory(Provider<GetDBUserUseCase> dbUserUseCaseProvider) {
    this.dbUserUseCaseProvider = dbUserUseCaseProvider;
  }

  @Override
  public PremiumUserUseCase get() {
    return newInstance(dbUserUseCaseProvider.get());
  }

  public static PremiumUserUseCase_Factory create(
      Provider<GetDBUserUseCase> dbUserUseCaseProvider) {
    return new PremiumUserUseCase_Factory(dbUserUseCaseProvider);
  }

  public static PremiumUserUseCase newInstance(GetDBUserUseCase getDBUserUseCase) {
    return new PremiumUserUseCase(getDBUserUseCase);
  }
}
