/*
 * Retrofit GET declarations for the radio and TV lists; both send the same two query values and
 * share one reply type.
 */
package ru.fenranor.lingo.app.api.server;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse;

import rx.Observable;

/**
 * Radio stations and TV channels for a dictionary language.
 */
public interface RadioTvService {
    @GET("radio")
    Observable<RadioVideoResponse> getRadio(@Query("lang") int learn, @Query("user_lang") int user);

    @GET("tv")
    Observable<RadioVideoResponse> getTV(@Query("lang") int learn, @Query("user_lang") int user);
}
