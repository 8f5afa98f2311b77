/*
 * Builds UpdateStatisticsUseCase objects for Dagger from a single ControllerUserSource Provider.
 * The Provider is stored on construction and resolved on each get() before newInstance() calls the
 * constructor.
 */
package ru.fenranor.lingo.splash.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.fenranor.lingo.splash.source.ControllerUserSource;

public final class UpdateStatisticsUseCase_Factory implements Factory<UpdateStatisticsUseCase> {
  /**
   * ControllerLoginUseCase is also given this source type, so the two use cases share an instance
   * only if this Provider returns one.
   */
  private final Provider<ControllerUserSource> controllerUserSourceProvider;

  public UpdateStatisticsUseCase_Factory(
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    this.controllerUserSourceProvider = controllerUserSourceProvider;
  }

  @Override
  public UpdateStatisticsUseCase get() {
    return newInstance(controllerUserSourceProvider.get());
  }

  public static UpdateStatisticsUseCase_Factory create(
      Provider<ControllerUserSource> controllerUserSourceProvider) {
    return new UpdateStatisticsUseCase_Factory(controllerUserSourceProvider);
  }

  public static UpdateStatisticsUseCase newInstance(
      ControllerUserSource controllerUserSource) {
    return new UpdateStatisticsUseCase(controllerUserSource);
  }
}
