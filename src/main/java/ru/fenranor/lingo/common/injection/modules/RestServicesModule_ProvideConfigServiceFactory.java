/*
 * Supplies ConfigService by taking a Retrofit from the injected provider and passing it to
 * RestServicesModule.provideConfigService, which builds the service interface from it. The result
 * is null-checked, and the Retrofit is resolved again on every get().
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.fenranor.lingo.common.clients.REST.ConfigService;

public final class RestServicesModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final RestServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestServicesModule_ProvideConfigServiceFactory(
          RestServicesModule module,
          Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ConfigService get() {
    return provideConfigService(module, retrofitProvider.get());
  }

  public static RestServicesModule_ProvideConfigServiceFactory create(
          RestServicesModule module,
          Provider<Retrofit> retrofitProvider) {
    return new RestServicesModule_ProvideConfigServiceFactory(module, retrofitProvider);
  }

  public static ConfigService provideConfigService(
          RestServicesModule instance, Retrofit retrofit) {
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(retrofit));
  }
}
