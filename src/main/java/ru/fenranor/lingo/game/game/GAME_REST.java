/*
 * Singleton client for the game server. The constructor builds one OkHttp client with a logging
 * interceptor, the build-version header interceptor and a TLS trust manager, then creates four
 * Retrofit proxies that all share it. Each interface method here forwards to one proxy and
 * composes setup(), which moves the call to the IO scheduler, bounds it with a timeout and retries
 * on error. The extra save_memoriser overload packs a score into the data string, then copies
 * level and score from the reply into the cached user in GameController. Calls are lazy
 * Observables, and nothing reaches the network until they are subscribed.
 */
package ru.fenranor.lingo.game.game;

import com.google.gson.Gson;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.Query;

import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.game.game.model.DataMoneyConfig;
import ru.fenranor.lingo.game.game.model.History;
import ru.fenranor.lingo.game.game.model.Rating;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.TotalGames;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;
import ru.fenranor.lingo.game_memorize.model.MemorizeScore;
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GAME_REST implements GameService, MonetizationService, IGameService2, GameServiceRest {

    /**
     * Built eagerly at class load. The constructor is public, so any other instance builds its own
     * client and proxies.
     */
    private static final GAME_REST instance = new GAME_REST();

    public static GAME_REST getInstance() {
        return instance;
    }

    private GameService service;
    private GameServiceRest service_rest;
    private IGameService2 service2;
    private MonetizationService monetizationService;

    public GAME_REST() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // NONE level keeps request URLs, bodies and responses out of the device log.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Platform trust manager, or null when it cannot be obtained; the wrapper below delegates
        // server checks to it.
        final X509TrustManager systemTrustManager = systemTrustManager();
        final X509TrustManager trustManager = new X509TrustManager() {

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (chain.length > 0)
                    chain[0].checkValidity();
            }

            // Server chains are verified against the platform trust store
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // The leaf certificate's dates are checked before delegation, so an expired or
                // not-yet-valid leaf fails before chain building. With no system manager, every
                // server handshake is rejected.
                if (chain.length > 0)
                    chain[0].checkValidity();
                if (systemTrustManager == null)
                    throw new CertificateException("No system trust manager available");
                systemTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // Falls back to an empty array when there is no system manager.
                return systemTrustManager != null ? systemTrustManager.getAcceptedIssuers() : new X509Certificate[0];
            }
        };
        final TrustManager[] trustManagers = new TrustManager[] {trustManager};

        // If TLS setup throws, sslContext stays null and the builder below keeps OkHttp's default
        // socket factory and trust manager.
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new BuildVersionHeaderInterceptor());
        if (sslContext != null && sslContext.getSocketFactory() != null) {
            // OkHttp takes the trust manager alongside the factory to clean certificate chains, so
            // it must be the same wrapper that was given to the SSLContext.
            builder = builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
        }

        OkHttpClient okHttpClient = builder.build();


        // Every Retrofit instance uses the same client, so all four proxies share the interceptors
        // and TLS setup, parse JSON with Gson and return RxJava 1 Observables.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordquiz.example:4430/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service = retrofit.create(GameService.class);

        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordquiz.example/game/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service_rest = retrofit2.create(GameServiceRest.class);

        Retrofit retrofit3 = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordquiz.example/game/basic/web/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        service2 = retrofit3.create(IGameService2.class);

        // Same base URL as retrofit2, but a separate instance for the monetization interface.
        Retrofit retrofit4 = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.wordquiz.example/game/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        monetizationService = retrofit4.create(MonetizationService.class);
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform default CA store. The first
     * X509TrustManager found is returned, and null comes back when none exists or the lookup
     * throws.
     */
    private static X509TrustManager systemTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used by every forwarding method, so only the defaults of 10 seconds and 3 retries are ever
     * applied.
     */
    private <T> Observable.Transformer<T, T> setup() {
        return setup(10, 3);
    }

    /**
     * timeout sits before retry, so each attempt gets its own timeout, and a timed-out attempt
     * counts as an error to retry. With the defaults, that is up to four attempts of 10 seconds
     * each. There is no observeOn, so results and errors reach subscribers off the main thread.
     */
    private <T> Observable.Transformer<T, T> setup(final int timeout, final int times) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable
                        .subscribeOn(Schedulers.io())
                        .timeout(timeout, TimeUnit.SECONDS)
                        .retry(times);
            }
        };
    }

    /**
     * Only available() goes to the first proxy. The others use service_rest, except moneyConfig,
     * which uses monetizationService, and tournament_banners, which uses service2.
     */
    @Override
    public Observable<Result<List<User>>> available() {
        return service.available().compose(this.<Result<List<User>>>setup());
    }

    @Override
    public Observable<Result<Config>> config() {
        return service_rest.config().compose(this.<Result<Config>>setup());
    }

    @Override
    public Observable<Result<TotalGames>> games_count() {
        return service_rest.games_count().compose(this.<Result<TotalGames>>setup());
    }

    @Override
    public Observable<Result<TournamentResponse>> get_tournament_status(@Query("lang") int lang, @Query("token") String game_token) {
        return service_rest.get_tournament_status(lang, game_token).compose(this.<Result<TournamentResponse>>setup());
    }

    @Override
    public Observable<Result<List<History>>> history(@Query("token") String game_token, @Query("start") int start, @Query("count") int count) {
        return service_rest.history(game_token, start, count).compose(this.<Result<List<History>>>setup());
    }

    @Override
    public Observable<Result<DataMoneyConfig>> moneyConfig(@Query("lang") long lang) {
        return monetizationService.moneyConfig(lang).compose(this.<Result<DataMoneyConfig>>setup());
    }

    @Override
    public Observable<Result<Rating.Best>> rating(@Query("token") String game_token, @Query("lang") int dict_language, @Query("start") int start, @Query("count") int count) {
        return service_rest.rating(game_token, dict_language, start, count).compose(this.<Result<Rating.Best>>setup());
    }

    @Override
    public Observable<Result<User>> save_lessons(long id, int lang, String game_token, String data) {
        return service_rest.save_lessons(id, lang, game_token, data).compose(this.<Result<User>>setup());
    }

    @Override
    public Observable<Result<User>> save_memoriser(@Query("id") long id, @Query("lang") int lang, @Query("token") String game_token, @Field("data") String data) {
        return service_rest.save_memoriser(id, lang, game_token, data).compose(this.<Result<User>>setup());
    }

    public Observable<MemorizeScore.Request> save_memoriser(final MemorizeScore.Request request) {
        // The score is wrapped in a one-element list, so Gson produces a JSON array, for example
        // [120] for a numeric score of 120.
        List<Object> data = new ArrayList<>();
        data.add(request.score);
        Gson gson = new Gson();
        String dataStr = gson.toJson(data);
        // This goes through the overriding save_memoriser above, so the IO scheduler, timeout and
        // retries apply before map runs.
        return save_memoriser(request.id, request.lang, request.game_token, dataStr).map(new Func1<Result<User>, MemorizeScore.Request>() {
            @Override
            public MemorizeScore.Request call(Result<User> result) {
                // Only a reply with status 1 and non-null data can update the cache. Any other
                // reply makes the Observable emit null instead of the request, without an error,
                // so subscribers must check for null.
                if (result.status == 1 && result.data != null) {
                    User user = GameController.getInstance().getUser();
                    // The cached user is updated only when its token equals the token in the
                    // reply; a reply carrying a different token leaves it untouched.
                    if (user != null && user.game_token.equals(result.data.game_token)) {
                        user.game_level = result.data.game_level;
                        user.total_score = result.data.total_score;
                    }
                } else {
                    return null;
                }
                return request;
            }
        });
    }

    /**
     * The only call routed through service2; count and max go to the proxy unchanged.
     */
    @Override
    public Observable<Result<List<TournamentBannerDTO>>> tournament_banners(int count, int max) {
        return service2.tournament_banners(count, max).compose(this.<Result<List<TournamentBannerDTO>>>setup());
    }

    @Override
    public Observable<Result<Rating.Tournament>> tournament_table(@Query("token") String game_token, @Query("lang") int lang, @Query("start") int start, @Query("count") int count) {
        return service_rest.tournament_table(game_token, lang, start, count).compose(this.<Result<Rating.Tournament>>setup());
    }

    @Override
    public Observable<Result<Integer>> user_rating(@Query("id") long user_id, @Query("lang") int lang) {
        return service_rest.user_rating(user_id, lang).compose(this.<Result<Integer>>setup());
    }
}
