/*
 * Builds an OkHttpClient by passing three interceptors to the module's provideOkHttpClient method.
 * The factory holds one provider per interceptor, and all three are typed only as Interceptor.
 * Only the order of the constructor and create arguments tells them apart. get resolves them in
 * that order and hands them on by position, and the static helper rejects a null client.
 */
package ru.fenranor.lingo.common.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class RestServicesModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RestServicesModule module;

  /**
   * The three providers have the same type, so swapping two arguments in the constructor or in
   * create would still compile but would pass the wrong interceptor to the module.
   */
  private final Provider<Interceptor> versionHeaderInterceptorProvider;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> httpCurlInterceptorProvider;

  public RestServicesModule_ProvideOkHttpClientFactory(RestServicesModule module,
      Provider<Interceptor> versionHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> httpCurlInterceptorProvider) {
    this.module = module;
    this.versionHeaderInterceptorProvider = versionHeaderInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.httpCurlInterceptorProvider = httpCurlInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved in the order version header, logging, curl, which matches the
    // parameter order of provideOkHttpClient.
    return provideOkHttpClient(module, versionHeaderInterceptorProvider.get(), loggingInterceptorProvider.get(), httpCurlInterceptorProvider.get());
  }

  public static RestServicesModule_ProvideOkHttpClientFactory create(RestServicesModule module,
      Provider<Interceptor> versionHeaderInterceptorProvider,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> httpCurlInterceptorProvider) {
    return new RestServicesModule_ProvideOkHttpClientFactory(module, versionHeaderInterceptorProvider, loggingInterceptorProvider, httpCurlInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(RestServicesModule instance,
      Interceptor versionHeaderInterceptor, Interceptor loggingInterceptor,
      Interceptor httpCurlInterceptor) {
    // The client returned by the module is checked for null before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(versionHeaderInterceptor, loggingInterceptor, httpCurlInterceptor));
  }
}
