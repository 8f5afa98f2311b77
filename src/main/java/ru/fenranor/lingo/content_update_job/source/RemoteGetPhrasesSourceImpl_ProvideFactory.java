/*
 * Produces a RemoteGetPhrasesSource by fetching an UpdatesService from its provider and handing it
 * to provide() on the held RemoteGetPhrasesSourceImpl on each get(). The static provide() does the
 * same with a service supplied directly.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetPhrasesSourceImpl_ProvideFactory implements Factory<RemoteGetPhrasesSource> {
  private final RemoteGetPhrasesSourceImpl module;

  /**
   * Queried once per get() call, so the factory itself keeps no service between calls.
   */
  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetPhrasesSourceImpl_ProvideFactory(RemoteGetPhrasesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static RemoteGetPhrasesSourceImpl_ProvideFactory create(RemoteGetPhrasesSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    return new RemoteGetPhrasesSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetPhrasesSource provide(RemoteGetPhrasesSourceImpl instance,
      UpdatesService service) {
    // Throws a NullPointerException if the module returns null, so a missing source fails at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provide(service));
  }

  @Override
  public RemoteGetPhrasesSource get() {
    return provide(module, serviceProvider.get());
  }
}
