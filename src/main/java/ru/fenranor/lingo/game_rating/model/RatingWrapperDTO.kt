/*
 * Holds one list row, and the adapter picks its view type from the first non-null slot.
 */
package ru.fenranor.lingo.game_rating.model

class RatingWrapperDTO(
    val commonTitleItem: RatingCommonTitleDTO? = null,
    val commonItem: RatingCommonDTO? = null,
    val tournamentTitleItem: RatingTournamentTitleDTO? = null,
    val tournamentItem: RatingTournamentDTO? = null
)
