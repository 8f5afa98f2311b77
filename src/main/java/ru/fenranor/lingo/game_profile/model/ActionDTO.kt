package ru.fenranor.lingo.game_profile.model

/**
 * One tile of the lobby's action strip: its action id (0 rating .. 8 invite) and whether it is the
 * highlighted one.
 */
class ActionDTO(val id: Int, var selected: Boolean = false)
