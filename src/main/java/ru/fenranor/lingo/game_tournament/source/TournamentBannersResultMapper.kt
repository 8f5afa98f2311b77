/*
 * Unwraps a banner response: status 0 yields an empty list, and any other status yields the
 * response data as it is.
 */
package ru.fenranor.lingo.game_tournament.source

import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game_tournament.model.TournamentBannerDTO

internal object TournamentBannersResultMapper : (Result<List<TournamentBannerDTO>>) -> List<TournamentBannerDTO> {

    override fun invoke(result: Result<List<TournamentBannerDTO>>): List<TournamentBannerDTO> {
        return when {
            result.status == 0 -> emptyList()
            else -> result.data
        }
    }
}
