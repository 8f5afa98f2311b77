package ru.fenranor.lingo.game_tournament.source

import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO

import rx.Observable

/**
 * The tournament banners from the game REST server for the interface and dictionary languages.
 */
interface TournamentBannersSource {
    /**
     * languageId is the interface language and dictionaryId the dictionary language.
     */
    fun getBanners(languageId: Int, dictionaryId: Int): Observable<List<TournamentBannerDTO>>
}
