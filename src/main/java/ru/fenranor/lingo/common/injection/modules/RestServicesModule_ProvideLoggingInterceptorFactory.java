/*
 * Supplies the HttpLoggingInterceptor set to HEADERS level from RestServicesModule. It is the
 * second interceptor in the REST OkHttpClient, and get() calls the module on every call.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideLoggingInterceptorFactory
        implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideLoggingInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static RestServicesModule_ProvideLoggingInterceptorFactory create(
          RestServicesModule module) {
    return new RestServicesModule_ProvideLoggingInterceptorFactory(module);
  }

  /**
   * A null interceptor raises NullPointerException.
   */
  public static Interceptor provideLoggingInterceptor(RestServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
