/*
 * Key made of three ints: language, slide and scenario. It can be built from a Sync or a
 * SlidesMarks record, and data-class equality compares all three fields.
 */
package ru.fenranor.lingo.common.model

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.SlidesMarks

data class SyncKeyDTO(
    val languageId: Int,
    val slideId: Int,
    val scenario: Int
) {
    constructor(mark: Sync): this(
        mark.languageId,
        mark.slideId,
        mark.scenario
    )
    constructor(mark: SlidesMarks): this(
        mark.get_language().toInt(),
        mark.get_slide().toInt(),
        mark.scenario
    )
}
