/*
 * Writes the UI language id, code and name into a preferences editor and returns that same editor;
 * the keys must match those ProvidedPreferencesUILanguageSource reads.
 */
package ru.fenranor.lingo.splash.source

import android.content.SharedPreferences

import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.common.clients.PreferencesExecutable

class SetLanguageExecutable(
        val langId: Int,
        val languages: Languages
): PreferencesExecutable {

    override fun execute(pref: SharedPreferences.Editor): SharedPreferences.Editor {
        pref.putInt("PREF_UI_LANGUAGE_ID", langId)
        pref.putString("PREF_LANGUAGE", languages.code)
        pref.putString("PREF_LANGUAGE_NAME", languages.name)
        return pref
    }
}
