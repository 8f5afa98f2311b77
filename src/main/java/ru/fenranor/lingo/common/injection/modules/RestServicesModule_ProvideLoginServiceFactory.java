/*
 * Supplies a LoginService to the Dagger graph by calling the module's provideLoginService method,
 * which takes no arguments. The factory builds nothing itself and depends on nothing but the
 * module, so get returns whatever that method returns once it passes a non-null check.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.fenranor.lingo.common.clients.REST.LoginService;

public final class RestServicesModule_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideLoginServiceFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public LoginService get() {
    return provideLoginService(module);
  }

  public static RestServicesModule_ProvideLoginServiceFactory create(RestServicesModule module) {
    return new RestServicesModule_ProvideLoginServiceFactory(module);
  }

  public static LoginService provideLoginService(RestServicesModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a null LoginService
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService());
  }
}
