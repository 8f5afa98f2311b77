/*
 * Retrofit declaration of the mistake-report call; the returned Observable performs the request
 * when it is subscribed.
 */
package ru.fenranor.lingo.app.api.server;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import ru.fenranor.lingo.app.api.models.Response;

import rx.Observable;

/**
 * Report of a mistake in a card, word or phrase.
 */
public interface AbuseService {
    /**
     * All eight values travel as form fields of a POST to the base URL with the query a=abuse.
     */
    @FormUrlEncoded
    @POST("?a=abuse")
    Observable<Response> postAbuse(@Field("user_id") int user_id, @Field("user_lang") int user_lang, @Field("dict_lang") int dict_lang, @Field("update_version") long update_version, @Field("card_id") long card, @Field("type") long type, @Field("abuse_type") int abuse_type, @Field("abuse_description") String abuse_desc);
}
