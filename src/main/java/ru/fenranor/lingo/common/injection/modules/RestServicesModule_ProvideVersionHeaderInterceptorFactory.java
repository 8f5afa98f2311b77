/*
 * Supplies the Interceptor that the module's provideVersionHeaderInterceptor method returns. The
 * OkHttpClient factory consumes it as its first interceptor argument. No other dependency is
 * needed, so get only forwards the module to the static helper, which checks for null.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class RestServicesModule_ProvideVersionHeaderInterceptorFactory implements Factory<Interceptor> {
  private final RestServicesModule module;

  public RestServicesModule_ProvideVersionHeaderInterceptorFactory(RestServicesModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideVersionHeaderInterceptor(module);
  }

  public static RestServicesModule_ProvideVersionHeaderInterceptorFactory create(
      RestServicesModule module) {
    return new RestServicesModule_ProvideVersionHeaderInterceptorFactory(module);
  }

  public static Interceptor provideVersionHeaderInterceptor(RestServicesModule instance) {
    // A null interceptor from the module raises an exception instead of reaching the HTTP client
    // setup.
    return Preconditions.checkNotNullFromProvides(instance.provideVersionHeaderInterceptor());
  }
}
