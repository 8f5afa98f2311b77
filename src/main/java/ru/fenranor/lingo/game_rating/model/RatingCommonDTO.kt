/*
 * Common rating row copied from a Rating, with wins stored as victories and fails as defeats.
 */
package ru.fenranor.lingo.game_rating.model

import ru.fenranor.lingo.game.game.model.Rating

class RatingCommonDTO(
        val position: Int,
        val name: String,
        val victories: Int,
        val defeats: Int,
        val points: Int,
        val flag: String
) {

    constructor(rating: Rating) : this(
            rating.position,
            rating.name,
            rating.wins,
            rating.fails,
            rating.points,
            rating.flag
    )
}
