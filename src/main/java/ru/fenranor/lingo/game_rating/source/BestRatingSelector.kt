package ru.fenranor.lingo.game_rating.source

import ru.fenranor.lingo.game.game.model.Rating
import ru.fenranor.lingo.game.game.model.Result

// Yields the payload only when the response status is non-zero
internal object BestRatingSelector : (Result<Rating.Best>?) -> Rating.Best? {

    /**
     * A null result, or status 0, gives null rather than the data.
     */
    override fun invoke(result: Result<Rating.Best>?): Rating.Best? =
            result?.takeIf { it.status != 0 }?.data
}
