/*
 * Gathers category and playlist ids from LessonConfigMapDTO records into four sets, split by paid
 * and free. Repeated collect calls accumulate, the sets drop duplicates, and 0 counts as no id.
 */
package ru.fenranor.lingo.common.model

import java.util.HashSet

class LessonConfigCollectorDTO {
    var paidCategories: HashSet<Int> = hashSetOf()
    var freeCategories: HashSet<Int> = hashSetOf()

    var paidPlaylists: HashSet<Int> = hashSetOf()
    var freePlaylists: HashSet<Int> = hashSetOf()

    fun collect(dto: LessonConfigMapDTO) {
        // For example, collect(LessonConfigMapDTO(paidCategory = 5)) adds 5 to paidCategories
        // only, and the three zero fields are skipped.
        if (dto.paidCategory != 0) {
            paidCategories.add(dto.paidCategory)
        }
        if (dto.freeCategory != 0) {
            freeCategories.add(dto.freeCategory)
        }
        if (dto.paidPlaylist != 0) {
            paidPlaylists.add(dto.paidPlaylist)
        }
        if (dto.freePlaylist != 0) {
            freePlaylists.add(dto.freePlaylist)
        }
    }
}
