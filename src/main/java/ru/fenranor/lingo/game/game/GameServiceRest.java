/*
 * Retrofit interface for the game REST server: each call returns an Observable of the Result
 * envelope, and each path is relative, so it resolves against the base URL of the Retrofit
 * instance built from it.
 */
package ru.fenranor.lingo.game.game;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ru.fenranor.lingo.game.game.model.History;
import ru.fenranor.lingo.game.game.model.Rating;
import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game.game.model.TotalGames;
import ru.fenranor.lingo.game.game.model.User;
import ru.fenranor.lingo.game.game.response.TournamentResponse;
import ru.fenranor.lingo.game.model.Config;

import rx.Observable;

/**
 * Game REST calls under .../game/: config, counters, ratings, history and score uploads.
 */
public interface GameServiceRest {
    @GET("config")
    Observable<Result<Config>> config();

    @GET("games_count")
    Observable<Result<TotalGames>> games_count();

    @GET("get_tournament_status")
    Observable<Result<TournamentResponse>> get_tournament_status(@Query("lang") int lang, @Query("token") String game_token);

    @GET("history")
    Observable<Result<List<History>>> history(@Query("token") String game_token, @Query("start") int start, @Query("count") int count);

    /**
     * The dict_language argument is sent under the name lang.
     */
    @GET("rating")
    Observable<Result<Rating.Best>> rating(@Query("token") String game_token, @Query("lang") int dict_language, @Query("start") int start, @Query("count") int count);

    @FormUrlEncoded
    @POST("save_lessons")
    Observable<Result<User>> save_lessons(@Query("id") long id, @Query("lang") int lang, @Query("token") String game_token, @Field("data") String data);

    @FormUrlEncoded
    @POST("save_memoriser")
    Observable<Result<User>> save_memoriser(@Query("id") long id, @Query("lang") int lang, @Query("token") String game_token, @Field("data") String data);

    @GET("tournament_table")
    Observable<Result<Rating.Tournament>> tournament_table(@Query("token") String game_token, @Query("lang") int lang, @Query("start") int start, @Query("count") int count);

    /**
     * Here the user is picked by id, not by token.
     */
    @GET("user_rating")
    Observable<Result<Integer>> user_rating(@Query("id") long user_id, @Query("lang") int lang);
}
