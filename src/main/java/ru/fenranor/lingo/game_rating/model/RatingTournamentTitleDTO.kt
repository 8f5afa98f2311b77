package ru.fenranor.lingo.game_rating.model

/**
 * Marks the header row above tournament rows (position, name, wins).
 */
class RatingTournamentTitleDTO
