/*
 * Supplies the HttpCurlInterceptor from RestServicesModule. It is the third interceptor added to
 * the REST OkHttpClient, and get() calls the module each time with no caching here.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideHttpCurlInterceptorFactory implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideHttpCurlInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHttpCurlInterceptor(module);
  }

  public static RestServicesModule_ProvideHttpCurlInterceptorFactory create(
          RestServicesModule module) {
    return new RestServicesModule_ProvideHttpCurlInterceptorFactory(module);
  }

  /**
   * NullPointerException if the module returns null.
   */
  public static Interceptor provideHttpCurlInterceptor(RestServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpCurlInterceptor());
  }
}
