/*
 * Dagger factory that pairs the module with a LoginService provider. Each get asks the provider
 * for a service and builds a new source around it through the static provide. Nothing is cached,
 * so any sharing must come from whatever wraps this factory.
 */
package ru.fenranor.lingo.game_profile.source;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.fenranor.lingo.common.clients.REST.LoginService;

/**
 * Binds the remote user name source over the login service.
 */
public final class GetRemoteUserNameSourceImpl_ProvideFactory implements Factory<GetRemoteUserNameSource> {
  private final GetRemoteUserNameSourceImpl module;

  private final Provider<LoginService> loginServiceProvider;

  public GetRemoteUserNameSourceImpl_ProvideFactory(GetRemoteUserNameSourceImpl module, Provider<LoginService> loginServiceProvider) {
    this.module = module;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public GetRemoteUserNameSource get() {
    return provide(module, loginServiceProvider.get());
  }

  public static GetRemoteUserNameSourceImpl_ProvideFactory create(GetRemoteUserNameSourceImpl module, Provider<LoginService> loginServiceProvider) {
    return new GetRemoteUserNameSourceImpl_ProvideFactory(module, loginServiceProvider);
  }

  /**
   * Callable without a factory instance; throws NullPointerException if the module returned null.
   */
  public static GetRemoteUserNameSource provide(GetRemoteUserNameSourceImpl instance, LoginService loginService) {
    return Preconditions.checkNotNullFromProvides(instance.provide(loginService));
  }
}
