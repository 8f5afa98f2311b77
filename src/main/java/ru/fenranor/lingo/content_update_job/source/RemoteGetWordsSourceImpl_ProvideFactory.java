/*
 * Produces a RemoteGetWordsSource by fetching an UpdatesService from its provider and passing it
 * to provide() on the held RemoteGetWordsSourceImpl on each get(). The static provide() runs the
 * same step with a service the caller holds.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetWordsSourceImpl_ProvideFactory implements Factory<RemoteGetWordsSource> {
  private final RemoteGetWordsSourceImpl module;

  /**
   * Asked for a service only inside get(), so the factory keeps no service of its own between
   * calls.
   */
  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetWordsSourceImpl_ProvideFactory(RemoteGetWordsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static RemoteGetWordsSourceImpl_ProvideFactory create(RemoteGetWordsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetWordsSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetWordsSource provide(RemoteGetWordsSourceImpl instance,
      UpdatesService service) {
    // A null source from the module triggers a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provide(service));
  }

  @Override
  public RemoteGetWordsSource get() {
    return provide(module, serviceProvider.get());
  }
}
