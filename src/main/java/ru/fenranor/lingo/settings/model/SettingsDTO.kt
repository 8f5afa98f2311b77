/*
 * Immutable holder pairing a user id with language and dictionary names and reminder days, hours
 * and minutes.
 */
package ru.fenranor.lingo.settings.model

class SettingsDTO (val langName: String,
                   val dictName: String,
                   val remindDays: Int,
                   val remindHours: Int,
                   val remindMinutes: Int,
                   val userId: Long)
