package ru.fenranor.lingo.remind.model

/**
 * The reminder as stored: the day bits (Monday 1 to Sunday 64) and the time.
 */
class RemindDTO(val days: Int,
                val hours: Int,
                val minutes: Int)
