/*
 * Supplies an UpdatesService by calling the module's no-argument provideUpdateService method. get
 * passes the stored module to the static helper, which returns the service only if it is non-null.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.REST.UpdatesService;

public final class RestServicesModule_ProvideUpdateServiceFactory implements Factory<UpdatesService> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideUpdateServiceFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public UpdatesService get() {
    return provideUpdateService(module);
  }

  public static RestServicesModule_ProvideUpdateServiceFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideUpdateServiceFactory(module);
  }

  public static UpdatesService provideUpdateService(RestServicesModule instance) {
    // checkNotNullFromProvides turns a null result from the module into an immediate exception.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateService());
  }
}
