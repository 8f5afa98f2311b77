/*
 * Builds CheckContentUpdateUseCase objects for Dagger from two stored providers. Each get() call
 * pulls one PreferencesUpdateTimeSource and one RemoteCheckUpdateSource and passes both to
 * newInstance, which calls the use case constructor. create only wraps a pair of providers in a
 * new factory.
 */
package ru.fenranor.lingo.content_update_job.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource;
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource;

public final class CheckContentUpdateUseCase_Factory
    implements Factory<CheckContentUpdateUseCase> {
  /**
   * Kept as providers so that get() does not resolve either source until the use case is actually
   * needed.
   */
  private final Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider;

  private final Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider;

  public CheckContentUpdateUseCase_Factory(
      Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider,
      Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider) {
    this.preferencesUpdateTimeSourceProvider = preferencesUpdateTimeSourceProvider;
    this.remoteCheckUpdateSourceProvider = remoteCheckUpdateSourceProvider;
  }

  @Override
  public CheckContentUpdateUseCase get() {
    // Providers are queried in constructor order, preferences source first. A new use case object
    // is made on every call, and whether the sources themselves are shared depends on the
    // providers' scoping.
    return newInstance(preferencesUpdateTimeSourceProvider.get(), remoteCheckUpdateSourceProvider.get());
  }

  /**
   * Static entry point that only forwards the two providers to the constructor.
   */
  public static CheckContentUpdateUseCase_Factory create(
      javax.inject.Provider<PreferencesUpdateTimeSource> preferencesUpdateTimeSourceProvider, javax.inject.Provider<RemoteCheckUpdateSource> remoteCheckUpdateSourceProvider) {
    return new CheckContentUpdateUseCase_Factory(preferencesUpdateTimeSourceProvider, remoteCheckUpdateSourceProvider);
  }

  /**
   * Lets a caller that already holds both sources build the use case without providers; the
   * arguments go to the constructor unchanged.
   */
  public static CheckContentUpdateUseCase newInstance(
      PreferencesUpdateTimeSource preferencesUpdateTimeSource,
      RemoteCheckUpdateSource remoteCheckUpdateSource) {
    return new CheckContentUpdateUseCase(preferencesUpdateTimeSource, remoteCheckUpdateSource);
  }
}
