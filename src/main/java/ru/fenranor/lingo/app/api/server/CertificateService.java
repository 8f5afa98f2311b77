/*
 * Retrofit declarations of two form-encoded POST actions, each selected by its a= query: a
 * certificate request carrying contact details and the user's languages, and a grade upload.
 */
package ru.fenranor.lingo.app.api.server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.Response;

import rx.Observable;

/**
 * Certificate request and the grades it is based on.
 */
public interface CertificateService {
    @FormUrlEncoded
    @POST("?a=get_certificate")
    Observable<Response> getCertificate(@Field("fullname") String fullname, @Field("email") String email, @Field("phone") String phone, @Field("user_id") int user, @Field("user_lang") int lang, @Field("dict_lang") int dict_lang, @Field("update_version") long ver, @Field("type") int type);

    /**
     * grades is a single string field, so a list has to be serialized before the call; the reply
     * has no typed body.
     */
    @FormUrlEncoded
    @POST("?a=save_grades")
    Observable<Void> save_grades(@Field("user_id") int user_id, @Field("grades") String grades);
}
