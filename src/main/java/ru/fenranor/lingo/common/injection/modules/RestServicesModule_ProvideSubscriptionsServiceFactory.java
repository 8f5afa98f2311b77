/*
 * Supplies a PremiumService, bound under the method name provideSubscriptionsService, by asking
 * the module to build it from a Retrofit instance. On every get call the Retrofit is taken from an
 * injected provider and passed to the static helper. The helper delegates to the module and
 * rejects a null result.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.fenranor.lingo.common.clients.REST.PremiumService;

public final class RestServicesModule_ProvideSubscriptionsServiceFactory implements Factory<PremiumService> {
  private final RestServicesModule module;

  /**
   * Declared only as Provider of Retrofit, so which Retrofit it yields is decided by the code that
   * wires this factory, not here.
   */
  private final Provider<Retrofit> retrofitProvider;

  public RestServicesModule_ProvideSubscriptionsServiceFactory(RestServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PremiumService get() {
    return provideSubscriptionsService(module, retrofitProvider.get());
  }

  public static RestServicesModule_ProvideSubscriptionsServiceFactory create(RestServicesModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestServicesModule_ProvideSubscriptionsServiceFactory(module, retrofitProvider);
  }

  public static PremiumService provideSubscriptionsService(RestServicesModule instance,
      Retrofit retrofit) {
    // Throws if the module's provideSubscriptionsService returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsService(retrofit));
  }
}
