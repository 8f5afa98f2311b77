package ru.fenranor.lingo.game_rating.model

/**
 * Marks the header row above game rating rows (position, name, wins, losses, points).
 */
class RatingCommonTitleDTO
