package ru.fenranor.lingo.common.clients

import android.content.SharedPreferences

/**
 * Several preference changes made on one editor, written together by [PreferencesClient.execute].
 */
interface PreferencesExecutable {
    /**
     * Editor put calls return the editor, so an implementation can return the chained result.
     */
    fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor
}
