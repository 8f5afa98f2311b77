/*
 * PreferencesExecutable that puts the reminder hour and minute on the editor it is given and
 * returns that editor; it neither applies nor commits the edit.
 */
package ru.fenranor.lingo.remind.source

import android.content.SharedPreferences
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.clients.PreferencesExecutable

/**
 * Writes the reminder's hour and minute together.
 */
class SetRemindTime(private val hours: Int, private val minutes: Int) : PreferencesExecutable {
    override fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor =
            editor.putInt(SharedPreferencesSettings.PREF_REMIND_HOUR, hours)
                    .putInt(SharedPreferencesSettings.PREF_REMIND_MINUTE, minutes)
}
