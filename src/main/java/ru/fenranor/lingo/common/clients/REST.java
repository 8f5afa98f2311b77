/*
 * Groups the app's Retrofit service interfaces in one holder that cannot be instantiated. Each
 * method names its action in a relative query string, form posts send their arguments as
 * url-encoded fields, and every call returns an RxJava 1 Observable, so no request goes out until
 * something subscribes.
 */
package ru.fenranor.lingo.common.clients;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.models.GradesResponse;
import ru.fenranor.lingo.app.api.models.Language;
import ru.fenranor.lingo.app.api.models.LoginUserResponse;
import ru.fenranor.lingo.app.api.models.UpdateStatus;
import ru.fenranor.lingo.app.api.server.SyncResponse;
import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse;

import rx.Observable;

/**
 * The app's REST services. Every call goes to the API base path and selects its action by the "a"
 * query parameter. LoginService and UpdatesService are the current versions of the older copies in
 * app/api/server; PremiumService is the older one unchanged.
 */
public final class REST {
    /**
     * Private constructor: the class only serves as a namespace for the interfaces.
     */
    private REST() {
    }

    /**
     * Account, login and sync calls; all of them except setUser and getLangs are url-encoded form
     * posts.
     */
    public interface LoginService {
        @FormUrlEncoded
        @POST("?a=load_sync")
        Observable<SyncResponse> load_sync(@Field("user_id") long userId);

        /**
         * marks travels as one string field, and the Observable carries Void, so callers learn
         * only of completion or error.
         */
        @FormUrlEncoded
        @POST("?a=save_sync")
        Observable<Void> save_sync(@Field("user_id") long userId, @Field("marks") String marks);

        /**
         * E-mail and social login share user_login; the server tells them apart by the fields sent.
         */
        @FormUrlEncoded
        @POST("?a=user_login")
        Observable<LoginUserResponse> loginUser(@Field("email") String email, @Field("pass") String pass, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang);

        /**
         * Same action as loginUser, with network and soc_id sent in place of email and pass.
         */
        @FormUrlEncoded
        @POST("?a=user_login")
        Observable<LoginUserResponse> loginSocialNetworkUser(@Field("network") String network, @Field("soc_id") String soc_id, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang);

        @FormUrlEncoded
        @POST("?a=user_create")
        Observable<LoginUserResponse> createUser(@Field("email") String email, @Field("nick") String nick, @Field("pass") String pass, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang);

        /**
         * Social creation posts no nick, only network and soc_id with the shared key fields.
         */
        @FormUrlEncoded
        @POST("?a=user_create")
        Observable<LoginUserResponse> createSocialNetworkUser(@Field("network") String network, @Field("soc_id") String soc_id, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang);

        /**
         * Only the e-mail is sent; the reply has the same LoginUserResponse type as login.
         */
        @FormUrlEncoded
        @POST("?a=forgot_password")
        Observable<LoginUserResponse> restorePassword(@Field("email") String email);

        /**
         * Unlike the sync and grades calls, this takes the user id as an int, not a long.
         */
        @FormUrlEncoded
        @POST("?a=user_get")
        Observable<LoginUserResponse> getUser(@Field("user_id") int userId, @Field("rand_key") String rand_key, @Field("key") String key, @Field("lang") String lang);

        /**
         * The caller builds the whole body (multipart, with the avatar as "User[userpic]").
         */
        @POST("?a=user_set")
        Observable<LoginUserResponse> setUser(@Body RequestBody photo);

        @GET("?a=get_langs")
        Observable<List<Language>> getLangs();

        @FormUrlEncoded
        @POST("?a=get_grades")
        Observable<GradesResponse> get_grades(@Field("user_id") long userId);
    }

    /**
     * Content download: playlists, words, phrases and slides each come from a separate v2 action,
     * and files are fetched by absolute URL.
     */
    public interface UpdatesService {
        @GET("?a=get_update_v2")
        Observable<JsonDataBase.PlaylistsJson> getUpdate();

        /**
         * is_dev=1 is written into the path string, so Retrofit sends it alongside the action
         * parameter.
         */
        @GET("?a=get_update_v2&is_dev=1")
        Observable<JsonDataBase.PlaylistsJson> getUpdateIsDev();

        /**
         * Sends exactly the request of getUpdateIsDev and returns the same PlaylistsJson type.
         */
        @GET("?a=get_update_v2&is_dev=1")
        Observable<JsonDataBase.PlaylistsJson> getAccessesIsDev();

        @GET("?a=get_words_v2")
        Observable<JsonDataBase.WordsJson> getWords();

        @GET("?a=get_phrases_v2")
        Observable<JsonDataBase.PhrasesJson> getPhrases();

        @GET("?a=get_slides_v2")
        Observable<JsonDataBase.SlidesJson> getSlides();

        @GET
        @Streaming
        Observable<Response<ResponseBody>> downloadFile(@Url String fileUrl);

        /**
         * ver is added as a query parameter beside the action, for example
         * ?a=check_update_v2&ver=5.
         */
        @GET("?a=check_update_v2")
        Observable<UpdateStatus> checkUpdate(@Query("ver") long ver);
    }

    /**
     * Re-exports the older premium interface inside this holder so it can be bound with the
     * others; it adds no methods.
     */
    public interface PremiumService extends ru.fenranor.lingo.app.api.server.PremiumService {
    }

    /**
     * Lesson config: for a dictionary language and content, each category and its playlists with
     * their "android" access ("free" / "paid").
     */
    public interface ConfigService {
        /**
         * Both parameters are ints; for example, getConfig(2, 1) requests
         * ?a=get_playlists_cats_access&language=2&content=1.
         */
        @GET("?a=get_playlists_cats_access")
        Observable<List<LessonConfigCategoryResponse>> getConfig(@Query("language") int language, @Query("content") int content);
    }
}
