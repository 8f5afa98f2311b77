/*
 * Produces a RemoteGetPlaylistsSource: each get() takes an UpdatesService from its provider and
 * passes it to provide() on the held RemoteGetPlaylistsSourceImpl. The static provide() lets a
 * caller run that step with a service it already has.
 */
package ru.fenranor.lingo.content_update_job.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RemoteGetPlaylistsSourceImpl_ProvideFactory implements Factory<RemoteGetPlaylistsSource> {
  private final RemoteGetPlaylistsSourceImpl module;

  /**
   * Resolved inside get(), not in the constructor, so the service is only obtained when a source
   * is requested.
   */
  private final Provider<UpdatesService> serviceProvider;

  public RemoteGetPlaylistsSourceImpl_ProvideFactory(RemoteGetPlaylistsSourceImpl module,
      Provider<UpdatesService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static RemoteGetPlaylistsSourceImpl_ProvideFactory create(
      RemoteGetPlaylistsSourceImpl module, Provider<UpdatesService> serviceProvider) {
    return new RemoteGetPlaylistsSourceImpl_ProvideFactory(module, serviceProvider);
  }

  public static RemoteGetPlaylistsSource provide(RemoteGetPlaylistsSourceImpl instance,
      UpdatesService service) {
    // The module's result is checked for null; a null throws a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provide(service));
  }

  @Override
  public RemoteGetPlaylistsSource get() {
    return provide(module, serviceProvider.get());
  }
}
