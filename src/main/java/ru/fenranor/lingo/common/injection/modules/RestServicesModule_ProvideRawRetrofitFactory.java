/*
 * Supplies the Retrofit instance that the module's provideRawRetrofit method builds from an
 * OkHttpClient and a Gson. It has the same shape as the media Retrofit factory: on each get, both
 * providers are resolved and passed to the static helper. The helper calls the module and throws
 * if the module returns null.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestServicesModule_ProvideRawRetrofitFactory implements Factory<Retrofit> {
  private final RestServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestServicesModule_ProvideRawRetrofitFactory(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The client and Gson are fetched fresh from their providers each time; any sharing comes from
    // the scoping of those providers, not from this class.
    return provideRawRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestServicesModule_ProvideRawRetrofitFactory create(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RestServicesModule_ProvideRawRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRawRetrofit(RestServicesModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNullFromProvides makes a null Retrofit fail right here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideRawRetrofit(okHttpClient, gson));
  }
}
