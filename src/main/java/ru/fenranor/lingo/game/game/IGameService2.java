/*
 * Retrofit interface with a single call whose path is relative to the base URL of the Retrofit
 * instance built from it.
 */
package ru.fenranor.lingo.game.game;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import ru.fenranor.lingo.game.game.model.Result;
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO;

import rx.Observable;

/**
 * Tournament banners under .../game/basic/web/.
 */
public interface IGameService2 {
    /**
     * Returns the banners inside the Result envelope.
     */
    @GET("tournament_banners")
    Observable<Result<List<TournamentBannerDTO>>> tournament_banners(@Query("count") int count, @Query("max") int max);
}
