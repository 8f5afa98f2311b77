/*
 * Keeps the chosen dictionary language in preferences under three keys: id, code and name. The
 * getters return stored values with defaults. setDictionary resolves the language by id and writes
 * all three keys in one editor pass, so the stored values stay consistent with each other.
 */
package ru.fenranor.lingo.splash.source

import android.content.SharedPreferences
import ru.fenranor.lingo.common.clients.PreferencesClient
import ru.fenranor.lingo.common.clients.PreferencesExecutable
import ru.fenranor.lingo.model.Consts
import rx.Observable

class PreferencesDictionaryLanguageSourceImplProvided (
    private val dbLanguagesSource: DBLanguagesSource,
    private val preferencesClient: PreferencesClient
) : PreferencesDictionaryLanguageSource{

    /**
     * Returns 2 when no id has been stored yet.
     */
    override fun getDictionaryId(): Observable<Int> =
        preferencesClient.get("PREF_DICTIONARY_ID", 2)
    override fun getDictionaryCode(): Observable<String> =
        preferencesClient.get("PREF_DICTIONARY_CODE", Consts.DefaultDictionary.CODE)
    override fun getDictionaryName(): Observable<String> =
        preferencesClient.get("PREF_DICTIONARY_NAME", Consts.DefaultDictionary.NAME)

    /**
     * Performs one preference write for each language that getLanguageById emits. If it emits
     * nothing, the stored keys stay unchanged.
     */
    override fun setDictionary(langId: Int): Observable<Unit> {
        return dbLanguagesSource
            .getLanguageById(langId)
            .concatMap { lang ->
                preferencesClient
                    .execute(object : PreferencesExecutable {
                        override fun execute(editor: SharedPreferences.Editor): SharedPreferences.Editor {
                            return editor
                                .putInt("PREF_DICTIONARY_ID", langId)
                                .putString("PREF_DICTIONARY_NAME", lang.name)
                                .putString("PREF_DICTIONARY_CODE", lang.code)
                        }
                    })
            }
    }

}
