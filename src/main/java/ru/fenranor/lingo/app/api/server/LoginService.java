/*
 * Retrofit interface for account and sync calls: each method POSTs to the base URL with the action
 * chosen by the a query parameter and returns an RxJava Observable that performs the request when
 * subscribed. All methods but setUser send form-encoded fields, and the account calls also carry
 * rand_key, key and lang alongside their own fields.
 */
package ru.fenranor.lingo.app.api.server;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.LoginUserResponse;

import rx.Observable;

/**
 * User
 */
public interface LoginService {
    @FormUrlEncoded
    @POST("?a=load_sync")
    Observable<SyncResponse> load_sync(
            @Field("user_id") long userId);

    /**
     * The reply type is Void, so the body is not parsed; marks is sent as one string that the
     * caller has already built.
     */
    @FormUrlEncoded
    @POST("?a=save_sync")
    Observable<Void> save_sync(
            @Field("user_id") long userId,
            @Field("marks") String marks);

    @FormUrlEncoded
    @POST("?a=user_login")
    Observable<LoginUserResponse> loginUser(
            @Field("email") String email,
            @Field("pass") String pass,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    /**
     * Hits the same user_login action as loginUser but sends network and soc_id in place of email
     * and pass.
     */
    @FormUrlEncoded
    @POST("?a=user_login")
    Observable<LoginUserResponse> loginSocialNetworkUser(
            @Field("network") String network,
            @Field("soc_id") String soc_id,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    @FormUrlEncoded
    @POST("?a=user_create")
    Observable<LoginUserResponse> createUser(
            @Field("email") String email,
            @Field("nick") String nick,
            @Field("pass") String pass,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    /**
     * Shares the user_create action with createUser, swapping email, nick and pass for network and
     * soc_id.
     */
    @FormUrlEncoded
    @POST("?a=user_create")
    Observable<LoginUserResponse> createSocialNetworkUser(
            @Field("network") String network,
            @Field("soc_id") String soc_id,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    @FormUrlEncoded
    @POST("?a=forgot_password")
    Observable<LoginUserResponse> forgotPassword(
            @Field("email") String email,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    @FormUrlEncoded
    @POST("?a=user_get")
    Observable<LoginUserResponse> getUser(
            @Field("user_id") int userId,
            @Field("rand_key") String rand_key,
            @Field("key") String key,
            @Field("lang") String lang
    );

    /**
     * Not form-encoded: the given RequestBody, which the caller builds, becomes the whole request
     * body.
     */
    @POST("?a=user_set")
    Observable<LoginUserResponse> setUser(
            @Body RequestBody photo
    );
}
