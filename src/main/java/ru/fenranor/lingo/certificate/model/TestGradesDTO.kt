/*
 * Immutable carrier of a confirmed count, an average grade and a dictionary id.
 */
package ru.fenranor.lingo.certificate.model

import ru.fenranor.lingo.model.GradesEnum

class TestGradesDTO(val confirmed: Int, val averageGrade: GradesEnum, val dictId: Int)
