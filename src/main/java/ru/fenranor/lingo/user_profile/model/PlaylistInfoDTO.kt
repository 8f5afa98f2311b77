/*
 * Holds a graded playlist's scenario count and its content type.
 */
package ru.fenranor.lingo.user_profile.model

class PlaylistInfoDTO(var scenarioCount: Int,
                      val content: Int)
