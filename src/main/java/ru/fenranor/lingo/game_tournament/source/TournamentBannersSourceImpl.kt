/*
 * Binds TournamentBannersSource to an object that asks the GAME_REST client for the banners of the
 * given language and dictionary ids, in that order. It turns the response into a list with
 * TournamentBannersResultMapper.
 */
package ru.fenranor.lingo.game_tournament.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO

import rx.Observable

@Module
class TournamentBannersSourceImpl {

    @Provides
    fun provide(): TournamentBannersSource = object : TournamentBannersSource {
        override fun getBanners(languageId: Int, dictionaryId: Int): Observable<List<TournamentBannerDTO>> =
            GAME_REST.getInstance().tournament_banners(languageId, dictionaryId).map { TournamentBannersResultMapper(it) }
    }
}
