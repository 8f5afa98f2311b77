package ru.fenranor.lingo.remind_day.model

/**
 * One weekday row: its title, its position from Monday (0) and whether the reminder is on for it.
 */
class RemindDaysDTO(val title: String,
                    val position: Int,
                    var added: Boolean)
