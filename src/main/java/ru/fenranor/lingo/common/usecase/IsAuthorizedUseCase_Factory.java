/*
 * Creates IsAuthorizedUseCase instances by passing the GetDBUserUseCase taken from its provider to
 * the use case's constructor. The provider is read inside get, so each request resolves the
 * dependency at that moment. newInstance does the same construction without a provider.
 */
package ru.fenranor.lingo.common.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase;

public final class IsAuthorizedUseCase_Factory implements Factory<IsAuthorizedUseCase> {
  private final Provider<GetDBUserUseCase> getDBUserUseCaseProvider;

  public IsAuthorizedUseCase_Factory(Provider<GetDBUserUseCase> getDBUserUseCaseProvider) {
    this.getDBUserUseCaseProvider = getDBUserUseCaseProvider;
  }

  @Override
  public IsAuthorizedUseCase get() {
    return newInstance(getDBUserUseCaseProvider.get());
  }

  public static IsAuthorizedUseCase_Factory create(
      Provider<GetDBUserUseCase> getDBUserUseCaseProvider) {
    return new IsAuthorizedUseCase_Factory(getDBUserUseCaseProvider);
  }

  public static IsAuthorizedUseCase newInstance(GetDBUserUseCase getDBUserUseCase) {
    return new IsAuthorizedUseCase(getDBUserUseCase);
  }
}
