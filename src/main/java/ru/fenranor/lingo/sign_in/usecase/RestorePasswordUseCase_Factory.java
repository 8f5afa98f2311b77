/*
 * Builds RestorePasswordUseCase objects for Dagger from a single Provider of
 * RestorePasswordSource. The get method resolves that Provider on each call, and newInstance takes
 * the source directly.
 */
package ru.fenranor.lingo.sign_in.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.sign_in.source.RestorePasswordSource;

public final class RestorePasswordUseCase_Factory implements Factory<RestorePasswordUseCase> {
  private final Provider<RestorePasswordSource> restorePasswordSourceProvider;

  public RestorePasswordUseCase_Factory(
      Provider<RestorePasswordSource> restorePasswordSourceProvider) {
    this.restorePasswordSourceProvider = restorePasswordSourceProvider;
  }

  @Override
  public RestorePasswordUseCase get() {
    return new RestorePasswordUseCase(restorePasswordSourceProvider.get());
  }

  public static RestorePasswordUseCase_Factory create(
      Provider<RestorePasswordSource> restorePasswordSourceProvider) {
    return new RestorePasswordUseCase_Factory(restorePasswordSourceProvider);
  }

  public static RestorePasswordUseCase newInstance(RestorePasswordSource restorePasswordSource) {
    return new RestorePasswordUseCase(restorePasswordSource);
  }
}
