/*
 * Pairs the playlist groups with their language id, defaulting to an empty list and -1.
 */
package ru.fenranor.lingo.lesson_playlists.model

import ru.fenranor.lingo.app.adapters.GroupInfo

class PlaylistsDTO(
        val dtos: List<GroupInfo> = emptyList(),
        val langId : Int = -1)
