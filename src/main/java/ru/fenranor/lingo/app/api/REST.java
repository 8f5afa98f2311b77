/*
 * Builds the app's single network gateway. It sets up one OkHttp client without a disk cache and
 * one with a 5 MB cache, three Retrofit clients on three base addresses, and one wrapper object
 * per server interface that forwards each call to its generated service. Most wrapper methods pass
 * the Retrofit Observable through setup, which subscribes on the io scheduler, delivers on the
 * Android main thread, applies a per-attempt timeout and resubscribes on failure. Some return the
 * raw Observable instead. The wrappers are inner classes, so their service fields read the
 * Retrofit clients of the shared instance, and the constructor must build those clients before it
 * creates any wrapper.
 */
package ru.fenranor.lingo.app.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSink;
import okio.Okio;

import org.apache.commons.io.FileUtils;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.Query;
import retrofit2.http.Url;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.api.models.GradesResponse;
import ru.fenranor.lingo.app.api.models.Language;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.models.PremiumResponse;
import ru.fenranor.lingo.app.api.models.RateStatus;
import ru.fenranor.lingo.app.api.models.ServerGrade;
import ru.fenranor.lingo.app.api.models.UpdateStatus;
import ru.fenranor.lingo.app.api.server.AbuseService;
import ru.fenranor.lingo.app.api.server.CertificateService;
import ru.fenranor.lingo.app.api.server.LanguagesService;
import ru.fenranor.lingo.app.api.server.Period;
import ru.fenranor.lingo.app.api.server.RadioTvService;
import ru.fenranor.lingo.app.api.server.RateService;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.api.server.SyncResponse;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.common.clients.REST.LoginService;
import ru.fenranor.lingo.common.clients.REST.PremiumService;
import ru.fenranor.lingo.common.clients.REST.UpdatesService;
import ru.fenranor.lingo.common.clients.ServerAddress;
import ru.fenranor.lingo.game.game.BuildVersionHeaderInterceptor;
import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class REST {
    private static final String TAG = REST.class.toString();
    /**
     * Created eagerly when the class loads. The constructor calls
     * LingoApp.getContext().getCacheDir(), so the application context must be available before the
     * first getInstance call.
     */
    private static final REST instance = new REST();
    public final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * Built on the client without a cache. Login, Update, Rate, Certificate, Abuse and Purchase
     * create their services from it.
     */
    private Retrofit retrofit;
    /**
     * Used only by RadioTv.
     */
    private Retrofit retrofitTvRadio;
    /**
     * The only Retrofit client on the caching OkHttp client. Only Languages uses it.
     */
    private Retrofit dataClient;

    /**
     * Assigned once at the end of the constructor, after all three Retrofit clients exist.
     */
    public final Login login;
    public final Update update;
    public final Rate rate;
    public final Certificate certificate;
    public final Abuse abuse;
    public final RadioTv radioTv;
    public final Languages languages;
    public final Purchase purchase;

    private REST() {
        final BuildVersionHeaderInterceptor mBuildVersionHeaderInterceptor = new BuildVersionHeaderInterceptor();
        final HttpLoggingInterceptor mHttpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs each request line and each response code with its timing, without headers or
        // bodies.
        mHttpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // The same timeouts, 30 s each, hold for connecting, reading and writing. These are
        // separate from the per-attempt timeout that setup adds on top.
        final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(mBuildVersionHeaderInterceptor)
                .addInterceptor(mHttpLoggingInterceptor)
                .addInterceptor(new HttpCurlInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // 5 * 1024 * 1024 = 5,242,880 bytes, kept in the app's cache directory.
        final int cacheSize = 5 * 1024 * 1024;
        final Cache cache = new Cache(LingoApp.getContext().getCacheDir(), cacheSize);

        // Gets its own BuildVersionHeaderInterceptor but shares the logging interceptor with the
        // first client.
        final OkHttpClient mOkHttpClientWithCache = new OkHttpClient.Builder()
                .addInterceptor(new BuildVersionHeaderInterceptor())
                .addInterceptor(mHttpLoggingInterceptor)
                .cache(cache)
                .addInterceptor(new HttpCurlInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.lingovocabulary.com/Lingo/API/"))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        retrofitTvRadio = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://api.lingovocabulary.com/game/basic/web/"))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        dataClient = new Retrofit.Builder()
                .baseUrl(ServerAddress.of("https://data.lingovocabulary.com/"))
                .client(mOkHttpClientWithCache)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();


        // These must come after the three Retrofit clients are built. Each wrapper's field
        // initializer calls create on one of them, and a null client would throw here.
        login = new Login();
        update = new Update();
        rate = new Rate();
        certificate = new Certificate();
        abuse = new Abuse();
        radioTv = new RadioTv();
        languages = new Languages();
        purchase = new Purchase();
    }

    public static REST getInstance() {
        return instance;
    }

    /**
     * Настраивает запрос: таймаут в 30 с., 3 повторные попытки
     */
    private <T> Observable.Transformer<T, T> setup() {
        // With these defaults a call gets up to four attempts (one plus three retries), each cut
        // off after 30 s.
        return setup(30, 3);
    }

    /**
     * Настраивает запрос: таймаут и количество повторов.
     *
     * @param timeout таймаут в секундах
     * @param retries количество попыток (не считая первую) перед возникновением последней ошибки
     */
    private <T> Observable.Transformer<T, T> setup(int timeout, int retries) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Order matters. Because retry sits after timeout, each resubscription restarts
                // both the HTTP call and its 30 s clock. Only the last failure reaches the
                // subscriber, on the main thread.
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).timeout(timeout, TimeUnit.SECONDS).retry(retries);
            }
        };
    }

    /**
     * Base subscriber for callers. It logs the elapsed time on completion and logs errors as
     * warnings, and subclasses supply onNext.
     */
    public abstract static class RESTSubscriber<T> extends Subscriber<T> {
        private String tag = null;
        protected String name;
        protected long start;

        public RESTSubscriber(String name) {
            super();
            this.name = name;
            // The clock starts when the subscriber is constructed, not when it subscribes. Any
            // delay before subscribing is counted too.
            this.start = System.currentTimeMillis();
        }

        @Override
        abstract public void onNext(T object);

        @Override
        public void onCompleted() {
            // For example, a subscriber built at 1000 ms that completes at 1250 ms logs "name
            // onCompleted[time] 250 ms".
            Log.d(tag == null ? TAG : tag, name + " onCompleted[time] " + (System.currentTimeMillis() - start) + " ms");
        }

        @Override
        public void onError(Throwable e) {
            // Only logs. Subclasses that must react to a failure have to override this.
            Log.w(tag == null ? TAG : tag, name, e);
        }
    }

    /**
     * Hands the reply of a user call (login, sign-up, user_get) on as its inner Response.
     */
    public abstract static class LoginSubscriber extends RESTSubscriber<LoginUserResponse> {
        public LoginSubscriber(String name) {
            super(name);
        }

        @Override
        public void onNext(LoginUserResponse object) {
            onNext(object.response);
        }

        public abstract void onNext(ru.fenranor.lingo.app.api.models.Response response);
    }

    public class Purchase implements PremiumService {
        /**
         * Returns the generated Observable unchanged. No scheduler, timeout or retry is added, so
         * the caller picks the threads.
         */
        private PremiumService service = retrofit.create(PremiumService.class);

        @Override
        public Observable<PremiumResponse> checkPurchase(@Field("user_id") long user_id, @Field("os") String os, @Field("android_purchase_time") long purchaseTime, @Field("android_product_id") String purchaseToken, @Field("receipt") String googleSubscriptionId) {
            return service.checkPurchase(user_id, os, purchaseTime, purchaseToken, googleSubscriptionId);
        }
    }

    public class Languages implements LanguagesService {
        /**
         * Goes through dataClient, so responses can be served from the 5 MB HTTP cache. No setup
         * is applied.
         */
        private LanguagesService service = dataClient.create(LanguagesService.class);

        @Override
        public Observable<List<ru.fenranor.lingo.app.api.models.Languages>> getLanguages() {
            return service.getLanguages();
        }
    }

    public class RadioTv implements RadioTvService {
        /**
         * Both calls are passed through raw, without setup.
         */
        private RadioTvService service = retrofitTvRadio.create(RadioTvService.class);

        @Override
        public Observable<RadioVideoResponse> getRadio(@Query("lang") int learn, @Query("user_lang") int user) {
            return service.getRadio(learn, user);
        }

        @Override
        public Observable<RadioVideoResponse> getTV(@Query("lang") int learn, @Query("user_lang") int user) {
            return service.getTV(learn, user);
        }
    }

    public class Login implements LoginService {
        /**
         * The private constructor means only the enclosing REST creates this wrapper.
         */
        private LoginService service = retrofit.create(LoginService.class);

        private Login() {
        }

        @Override
        public Observable<LoginUserResponse> createSocialNetworkUser(@Field("network") String network, @Field("soc_id") String soc_id, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang) {
            return service.createSocialNetworkUser(network, soc_id, rand_key, key, lang).compose(REST.this.setup());
        }

        @Override
        public Observable<LoginUserResponse> createUser(@Field("email") String email, @Field("nick") String nick, @Field("pass") String pass, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang) {
            return service.createUser(email, nick, pass, rand_key, key, lang).compose(REST.this.setup());
        }

        @Override
        public Observable<LoginUserResponse> restorePassword(@Field("email") String email) {
            return service.restorePassword(email).compose(REST.this.setup());
        }

        @Override
        public Observable<List<Language>> getLangs() {
            // A single attempt of at most 30 s, with no retry.
            return service.getLangs().compose(REST.this.setup(30, 0));
        }

        @Override
        public Observable<SyncResponse> load_sync(@Field("user_id") long user_id) {
            // Sync loads and saves allow 300 s for their single attempt.
            return service.load_sync(user_id).compose(REST.this.setup(300, 0));
        }

        @Override
        public Observable<Void> save_sync(@Field("user_id") long user_id, @Field("marks") String marks) {
            return service.save_sync(user_id, marks).compose(REST.this.setup(300, 0));
        }

        @Override
        public Observable<LoginUserResponse> getUser(@Field("user_id") int user_id, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang) {
            return service.getUser(user_id, rand_key, key, lang).compose(REST.this.setup());
        }

        @Override
        public Observable<LoginUserResponse> loginSocialNetworkUser(@Field("network") String network, @Field("soc_id") String soc_id, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang) {
            return service.loginSocialNetworkUser(network, soc_id, rand_key, key, lang).compose(REST.this.setup());
        }

        @Override
        public Observable<LoginUserResponse> loginUser(@Field("email") String email, @Field("pass") String pass, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang) {
            return service.loginUser(email, pass, rand_key, key, lang).compose(REST.this.setup());
        }

        @Override
        public Observable<GradesResponse> get_grades(long user_id) {
            return service.get_grades(user_id).compose(REST.this.setup(300, 0));
        }

        public Observable<List<Grades>> normal_get_grades(final long user_id) {
            // Differs from get_grades. This version only moves the call to io: it adds no
            // main-thread delivery, timeout or retry, so the list arrives on an io thread.
            return service.get_grades(user_id)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Func1<GradesResponse, Observable<Grades>>() {
                        @Override
                        public Observable<Grades> call(GradesResponse grades) {
                            // A null response or null list yields no items. toList then emits an
                            // empty list rather than an error.
                            if (grades != null && grades.grades != null) {
                                Log.d(TAG, "call: пробуем сохранить " + grades.grades.size());
                                return Observable.from(grades.grades);
                            } else {
                                Log.d(TAG, "call: loadGrades, сервер вернул пустой результат");
                                return Observable.empty();
                            }
                        }
                    })
                    .map(new Func1<Grades, Grades>() {
                        @Override
                        public Grades call(Grades grades) {
                            // Mutates each Grades object in place. It is marked uploaded, its
                            // scenario code is converted by Sync.getScenarioFromIos, and it is
                            // tied to the requesting user.
                            grades.setUploaded(1);
                            grades.setScenario(Sync.getScenarioFromIos(grades.getScenario()));
                            grades.set_user(user_id);
                            return grades;
                        }
                    })
                    .toList();

        }

        public Observable<LoginUserResponse> setUser(int user_id, String name, String pass, String photo) {
            // A fresh random int as text, for example "-1234567", is sent as rand_key on every
            // call.
            final String rand_key = String.valueOf(new Random().nextInt());
            // key is the MD5 of rand_key with a fixed string appended. Both go into the form.
            final String key = Utils.md5(rand_key + "<API_SALT_PLACEHOLDER>");
            File file = FileUtils.getFile(photo);
            // The body refers to the photo file, and its bytes are read when the request is
            // written.
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

// MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("User[userpic]", file.getName(), requestFile);
            // The multipart form carries user_id, rand_key, key and the picture under
            // "User[userpic]", named after the file's last path segment; for example, photo
            // "/data/pic.jpg" is sent as "pic.jpg".
            return setUser(new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", "" + user_id)
                    .addFormDataPart("rand_key", rand_key)
                    .addFormDataPart("key", key)
                    .addPart(body)
                    .build());
        }

        @Deprecated
        @Override
        public Observable<LoginUserResponse> setUser(RequestBody requestFile) {
            // setup may resubscribe up to three times, and each attempt writes the whole multipart
            // body again.
            return service.setUser(requestFile).compose(REST.this.setup());
        }
    }

    public class Update implements UpdatesService {
        private UpdatesService service = retrofit.create(UpdatesService.class);

        @Override
        public Observable<UpdateStatus> checkUpdate(@Query("ver") long ver) {
            // Like the getters below, this is wrapped by the default setup: io thread, main-thread
            // delivery, 30 s per attempt, and three retries.
            return service.checkUpdate(ver).compose(REST.this.<UpdateStatus>setup());
        }

        @Override
        @Deprecated
        public Observable<Response<ResponseBody>> downloadFile(@Url String url) {
            // Only moves the call onto io. There is no main-thread switch, timeout or retry, so
            // the composed download below also runs and emits on io.
            return service.downloadFile(url).subscribeOn(Schedulers.io());
        }

        public Observable<File> downloadFile(String url, final File dir, final String fileName) {
            // Runs on the thread that delivered the response, so the file is written off the main
            // thread.
            return downloadFile(url).flatMap(new Func1<Response<ResponseBody>, Observable<File>>() {

                @Override
                public Observable<File> call(Response<ResponseBody> responseBodyResponse) {
                    final File file;
                    try {
                        Response<ResponseBody> response = responseBodyResponse;
                        String header = response.headers().get("Content-Disposition");
                        // With no fileName given, the name comes from the header. For example,
                        // "attachment; filename=pack.zip" becomes "pack.zip", and getName keeps
                        // only the last path segment.
                        final String name = fileName == null ? new File(header.replace("attachment; filename=", "")).getName() : fileName;
                        file = new File(dir, name);
                        // For header-derived names only, the canonical parent of the target must
                        // be the canonical dir. A name that would resolve outside dir raises
                        // IOException before any write.
                        if (fileName == null && !dir.getCanonicalFile().equals(file.getCanonicalFile().getParentFile())) {
                            throw new IOException("Invalid file name: " + name);
                        }
                        BufferedSink sink = Okio.buffer(Okio.sink(file));
                        // Streams the whole response body into the file, replacing any existing
                        // file of that name.
                        sink.writeAll(response.body().source());
                        sink.close();

                        // Emits the finished file once and then completes, for each subscriber.
                        return rx.Observable.create(new Observable.OnSubscribe<File>() {
                            @Override
                            public void call(Subscriber<? super File> subscriber) {
                                subscriber.onNext(file);
                                subscriber.onCompleted();
                            }
                        });
                    } catch (Exception e) {
                        Log.w(TAG, e);
                    }
                    // Any failure is logged and turned into an empty completion. Subscribers never
                    // get onError from this step, only the absence of a file.
                    return Observable.empty();
                }
            });
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getAccessesIsDev() {
            return service.getAccessesIsDev().compose(REST.this.setup());
        }

        @Override
        public Observable<JsonDataBase.PhrasesJson> getPhrases() {
            return service.getPhrases().compose(REST.this.setup());
        }

        @Override
        public Observable<JsonDataBase.SlidesJson> getSlides() {
            return service.getSlides().compose(REST.this.setup());
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getUpdate() {
            return service.getUpdate().compose(REST.this.setup());
        }

        @Override
        public Observable<JsonDataBase.PlaylistsJson> getUpdateIsDev() {
            return service.getUpdateIsDev().compose(REST.this.setup());
        }

        @Override
        public Observable<JsonDataBase.WordsJson> getWords() {
            return service.getWords().compose(REST.this.setup());
        }
    }

    public class Rate implements RateService {
        private RateService service = retrofit.create(RateService.class);

        @Override
        public Observable<RateStatus> getBest(@Query("period") Period period) {
            // All three rate calls use the default setup of 30 s per attempt and three retries.
            return service.getBest(period).compose(REST.this.setup());
        }

        @Override
        public Observable<RateStatus> getRate(@Query("user") long user_id, @Query("period") Period period, @Query("hash") String hash) {
            return service.getRate(user_id, period, hash).compose(REST.this.setup());
        }

        @Override
        public Observable<RateStatus> uploadRate(@Query("user") long user_id, @Query("rate") int rate, @Query("time") int time, @Query("hash") String hash, @Query("lang") int lang) {
            return service.uploadRate(user_id, rate, time, hash, lang).compose(REST.this.setup());
        }
    }

    public class Certificate implements CertificateService {
        private CertificateService service = retrofit.create(CertificateService.class);

        @Override
        public Observable<ru.fenranor.lingo.app.api.models.Response> getCertificate(@Field("fullname") String fullname, @Field("email") String email, @Field("phone") String phone, @Field("user_id") int user, @Field("user_lang") int lang, @Field("dict_lang") int dict_lang, @Field("update_version") long ver, @Field("type") int type) {
            // Passed through raw, without setup, so the caller picks the threads.
            return service.getCertificate(fullname, email, phone, user, lang, dict_lang, ver, type);
        }

        @Override
        public Observable<Void> save_grades(@Field("user_id") int user_id, @Field("grades") String grades) {
            // Logs the full grades JSON at debug level before sending.
            Log.d(TAG, "save_grades: " + grades);
            return service.save_grades(user_id, grades).compose(REST.this.<Void>setup());
        }

        /**
         * Sends the grades queued for the user in ServerGrade.Saver, as one JSON list. A failed
         * upload puts them back on the queue for the next one.
         */
        public Observable<Void> save_grades(final int user_id) {
            // defer delays taking grades from the queue until subscription. Each subscription
            // takes whatever is queued at that moment, not what was queued when this method was
            // called.
            return Observable.defer(() -> {
                ServerGrade.Saver saver = ServerGrade.Saver.getInstance();
                List<ServerGrade> grades = saver.take(user_id);
                // Since setup's retries sit upstream of doOnError, the grades are put back only
                // after all four attempts have failed. On success they stay removed from the
                // queue.
                return save_grades(user_id, gson.toJson(grades)).doOnError(e -> {
                    for (ServerGrade grade : grades) {
                        saver.addGrade(user_id, grade);
                    }
                });
            });
        }
    }

    public class Abuse implements AbuseService {
        private AbuseService service = retrofit.create(AbuseService.class);

        @Override
        public Observable<ru.fenranor.lingo.app.api.models.Response> postAbuse(@Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("card_id") long card, @Field("type") long type, @Field("abuse_type") int abuse_type, @Field("abuse_description") String abuse_desc) {
            // Passed through raw, without setup, like getCertificate.
            return service.postAbuse(user_id, user_lang, dict_lang, update_version, card, type, abuse_type, abuse_desc);
        }
    }

}
