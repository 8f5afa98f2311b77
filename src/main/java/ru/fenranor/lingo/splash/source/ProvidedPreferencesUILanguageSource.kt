/*
 * Exposes the UI language kept in preferences as an id, a code and a name. It changes the language
 * by looking it up in the database and writing all three keys together.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

class ProvidedPreferencesUILanguageSource(
        val dbLanguagesSource: DBLanguagesSource,
        val preferencesClient: PreferencesClient
) : PreferencesUILanguageSource {

    override fun getLanguageCode(): Observable<String> =
            preferencesClient.get("PREF_LANGUAGE", "")

    override fun getLanguageId(): Observable<Int> =
            preferencesClient.get("PREF_UI_LANGUAGE_ID", -1)

    override fun getLanguageName(): Observable<String> =
            preferencesClient.get("PREF_LANGUAGE_NAME", "")

    override fun setLanguage(langId: Int): Observable<Unit> {
        // The code and name come from the Languages row the lookup emits, so each emitted row
        // starts one preferences edit.
        return dbLanguagesSource.getLanguageById(langId).concatMap { languages ->
            preferencesClient.execute(
                SetLanguageExecutable(langId, languages)
            )
        }
    }
}
