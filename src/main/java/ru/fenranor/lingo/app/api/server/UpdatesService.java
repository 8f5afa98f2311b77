/*
 * Retrofit interface for content updates: GET calls select the server action through the a query
 * parameter and return RxJava Observables parsed into JsonDataBase containers, UpdateStatus or
 * AccessStatus.
 */
package ru.fenranor.lingo.app.api.server;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.fenranor.lingo.app.api.JsonDataBase;
import ru.fenranor.lingo.app.api.models.UpdateStatus;

import rx.Observable;

/**
 * Updates
 */
public interface UpdatesService {

    @GET("?a=get_update_v2")
    Observable<JsonDataBase.PlaylistsJson> getUpdate();

    @GET("?a=get_update_v2&is_dev=1")
    Observable<JsonDataBase.PlaylistsJson> getUpdateIsDev();

    @GET("?a=get_playlists_cats_access")
    Observable<AccessStatus> getAccesses(@Query("language") int language);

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

    @GET("?a=check_update_v2")
    Observable<UpdateStatus> checkUpdate(@Query("ver") long ver);
}
