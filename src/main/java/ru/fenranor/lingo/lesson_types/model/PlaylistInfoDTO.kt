/*
 * Bundles a playlist's data with its brainstorm grades, one per round, and its grades keyed by
 * scenario.
 */
package ru.fenranor.lingo.lesson_types.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.Scenarios

class PlaylistInfoDTO(
        val playlistData: DBIO.PlaylistData,
        val brainstormGrades: List<GradesEnum>,
        val mainGrades: Map<Scenarios, GradesEnum>
)
