/*
 * Retrofit declarations for reading the top list, reading the user's own points and place, and
 * posting new points, each chosen by its a= query.
 */
package ru.fenranor.lingo.app.api.server;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.fenranor.lingo.app.api.models.RateStatus;

import rx.Observable;

/**
 * Lesson-points rating.
 */
public interface RateService {
    @GET("?a=get_best")
    Observable<RateStatus> getBest(@Query("period") Period period);

    @GET("?a=get_rate")
    Observable<RateStatus> getRate(@Query("user") long user_id, @Query("period") Period period, @Query("hash") String hash);

    /**
     * Even as a POST, every value rides in the query string; no form fields or body are declared.
     */
    @POST("?a=upload_rate")
    Observable<RateStatus> uploadRate(@Query("user") long user_id, @Query("rate") int rate, @Query("time") int time, @Query("hash") String hash, @Query("lang") int lang);
}
