/*
 * Says whether a user is present and whether play is online; online defaults to false.
 */
package ru.fenranor.lingo.game_profile.model

class PlayDTO(val userPresent: Boolean,
              val online: Boolean = false
)
