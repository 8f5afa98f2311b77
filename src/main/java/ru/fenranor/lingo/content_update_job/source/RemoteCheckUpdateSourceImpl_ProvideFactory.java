/*
 * Produces a RemoteCheckUpdateSource by taking an UpdatesService from its provider and passing it
 * to provide() on the held RemoteCheckUpdateSourceImpl each time get() runs. The static provide()
 * runs that step with a service the caller already has.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteCheckUpdateSourceImpl_ProvideFactory implements Factory<RemoteCheckUpdateSource> {
  private final RemoteCheckUpdateSourceImpl module;

  /**
   * The service is fetched from this provider on every get() call, not stored once at
   * construction.
   */
  private final Provider<UpdatesService> serviceProvider;

  public RemoteCheckUpdateSourceImpl_ProvideFactory(RemoteCheckUpdateSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static RemoteCheckUpdateSourceImpl_ProvideFactory create(RemoteCheckUpdateSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteCheckUpdateSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteCheckUpdateSource provide(RemoteCheckUpdateSourceImpl instance,
      UpdatesService service) {
    // A null from the module's provide() becomes a NullPointerException here instead of a null
    // source.
    return Preconditions.checkNotNullFromProvides(instance.provide(service));
  }

  @Override
  public RemoteCheckUpdateSource get() {
    return provide(module, serviceProvider.get());
  }
}
