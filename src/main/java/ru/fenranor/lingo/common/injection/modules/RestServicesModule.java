/*
 * Wires the app's REST stack. Three interceptors (version header, header logging, curl) go into
 * one OkHttpClient with 30 second timeouts. That client backs two Retrofit instances that share a
 * Gson honouring only @Expose fields and differ only in base address. ConfigService and
 * PremiumService are created from the raw Retrofit, while LoginService and UpdatesService are read
 * from fields of the REST singleton instead. Every binding is @Singleton, and @Named qualifiers
 * must match between each provider and its parameter, or Dagger cannot resolve the graph.
 */
package ru.fenranor.lingo.common.injection.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.fenranor.lingo.app.api.HttpCurlInterceptor;
import ru.fenranor.lingo.app.api.REST;
import ru.fenranor.lingo.common.clients.REST.ConfigService;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game.game.BuildVersionHeaderInterceptor;

@dagger.Module
public class RestServicesModule {

    @Provides
    @Singleton
    ConfigService provideConfigService(@Named("raw_retrofit") Retrofit retrofit) {
        return retrofit.create(ConfigService.class);
    }

    @Provides
    @Named("exposing_gson")
    @Singleton
    Gson provideGson() {
        // Fields without @Expose are skipped in both serializing and parsing, so response models
        // must annotate every field they expect to be filled.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }

    @Provides
    @Named("http_curl_interceptor")
    @Singleton
    Interceptor provideHttpCurlInterceptor() {
        return new HttpCurlInterceptor();
    }

    @Provides
    @Named("logging_interceptor")
    @Singleton
    Interceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with their headers, but not bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        return interceptor;
    }

    @Provides
    @Singleton
    LoginService provideLoginService() {
        // This service is not built from either Retrofit here; it comes from the REST singleton's
        // login field.
        return REST.getInstance().login;
    }

    @Provides
    @Named("media_retrofit")
    @Singleton
    Retrofit provideMediaRetrofit(@Named("rest_ok_http_client") OkHttpClient okHttpClient,
                                  @Named("exposing_gson") Gson gson) {
        // Uses the same client and Gson as the raw Retrofit; only the base path differs.
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordgame.example/game/basic/web/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Named("rest_ok_http_client")
    @Singleton
    OkHttpClient provideOkHttpClient(
            @Named("version_header_interceptor") Interceptor versionHeaderInterceptor,
            @Named("logging_interceptor") Interceptor loggingInterceptor,
            @Named("http_curl_interceptor") Interceptor httpCurlInterceptor) {
        // Interceptors run in the order they are added, so any header the version interceptor adds
        // is already present when the logging and curl interceptors see the request.
        return new OkHttpClient.Builder()
                .addInterceptor(versionHeaderInterceptor)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(httpCurlInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Backs ConfigService and PremiumService in this module.
     */
    @Provides
    @Named("raw_retrofit")
    @Singleton
    Retrofit provideRawRetrofit(@Named("rest_ok_http_client") OkHttpClient okHttpClient,
                                @Named("exposing_gson") Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordgame.example/Lingo/API/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    PremiumService provideSubscriptionsService(@Named("raw_retrofit") Retrofit retrofit) {
        // Retrofit builds the implementation from PremiumService's annotated interface against the
        // raw base address.
        return retrofit.create(PremiumService.class);
    }

    @Provides
    @Singleton
    UpdatesService provideUpdateService() {
        // Like the login service, this is taken from the REST singleton rather than from a
        // Retrofit built here.
        return REST.getInstance().update;
    }

    @Provides
    @Named("version_header_interceptor")
    @Singleton
    Interceptor provideVersionHeaderInterceptor() {
        // Added first to the OkHttpClient's interceptor chain.
        return new BuildVersionHeaderInterceptor();
    }
}
