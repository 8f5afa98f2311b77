package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game.game.model.Result

// Yields the payload only when the response status is non-zero
internal object TournamentRatingSelector : (Result<Rating.Tournament>?) -> Rating.Tournament? {

    /**
     * A null result, or status 0, gives null, the same as the best-rating selector.
     */
    override fun invoke(result: Result<Rating.Tournament>?): Rating.Tournament? =
            result?.takeIf { it.status != 0 }?.data
}
