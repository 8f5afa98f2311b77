/*
 * Produces a RemoteGetSlidesSource by taking an UpdatesService from its provider and giving it to
 * provide() on the held RemoteGetSlidesSourceImpl each time get() is called. The static provide()
 * does the same with a service passed in directly.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetSlidesSourceImpl_ProvideFactory implements Factory<RemoteGetSlidesSource> {
  private final RemoteGetSlidesSourceImpl module;

  /**
   * Called on every get(), so nothing from an earlier call is reused by this factory.
   */
  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetSlidesSourceImpl_ProvideFactory(RemoteGetSlidesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static RemoteGetSlidesSourceImpl_ProvideFactory create(RemoteGetSlidesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetSlidesSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetSlidesSource provide(RemoteGetSlidesSourceImpl instance,
      UpdatesService service) {
    // If the module's provide() yields null, a NullPointerException is thrown here rather than
    // handing out null.
    return Preconditions.checkNotNullFromProvides(instance.provide(service));
  }

  @Override
  public RemoteGetSlidesSource get() {
    return provide(module, serviceProvider.get());
  }
}
