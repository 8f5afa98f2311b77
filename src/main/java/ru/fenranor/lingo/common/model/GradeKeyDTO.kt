/*
 * Value key of a grade's language, content, scenario, module and playlist, so equal fields give
 * equal keys and hash codes.
 */
package ru.fenranor.lingo.common.model

import ru.fenranor.lingo.app.dao.Grades

data class GradeKeyDTO(val languageId: Long, val content: Int, val scenario: Int, val module: Int, val playlist: Long) {
    /**
     * Copies the key fields from a Grades record.
     */
    constructor(grade: Grades)
            : this(grade._language, grade.content, grade.scenario, grade.module, grade._playlist)
}
