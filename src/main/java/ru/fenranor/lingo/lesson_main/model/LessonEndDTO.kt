/*
 * Holds a finished lesson's Statistic; two of these are equal only when both hold the same
 * Statistic object.
 */
package ru.fenranor.lingo.lesson_main.model

data class LessonEndDTO(val statistic: Statistic)
