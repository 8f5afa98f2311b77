/*
 * Supplies the Retrofit instance that the module's provideMediaRetrofit method builds from an
 * OkHttpClient and a Gson. Each get call asks the two providers in turn, client first and then
 * Gson. It then hands both to the static helper, which delegates to the module and rejects a null
 * result.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestServicesModule_ProvideMediaRetrofitFactory implements Factory<Retrofit> {
  private final RestServicesModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public RestServicesModule_ProvideMediaRetrofitFactory(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on every call, so whether the same client and Gson come back
    // depends on how those providers are scoped.
    return provideMediaRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static RestServicesModule_ProvideMediaRetrofitFactory create(RestServicesModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new RestServicesModule_ProvideMediaRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideMediaRetrofit(RestServicesModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRetrofit(okHttpClient, gson));
  }
}
