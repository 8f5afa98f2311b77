package ru.fenranor.lingo.game_profile.eventbus

/**
 * Asks an open games chooser to reload its tournament info instead of being added again.
 */
class UpdateTournamentInfoEvent
