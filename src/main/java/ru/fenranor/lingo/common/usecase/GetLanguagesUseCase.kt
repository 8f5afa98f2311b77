/*
 * Builds the sorted list of languages to choose from by joining titles from the server with the
 * languages stored in the local database. Each entry point first reads a stored language id from
 * preferences. makeLanguagesList then turns the titles into a code-to-title map, keeps only local
 * languages whose code has a title, and marks the one whose id equals dictId. Titles are written
 * in the current language, taken from the passed id or, when none is passed, from the device
 * locale.
 */
package ru.fenranor.lingo.common.usecase

import java.util.Locale

import javax.inject.Inject

import ru.fenranor.lingo.app.api.models.Languages
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.select_language.model.LanguageDTO
import ru.fenranor.lingo.select_language.source.LanguageTitlesSource
import ru.fenranor.lingo.splash.source.DBLanguagesSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource

import rx.Observable

@ViewScope
class GetLanguagesUseCase @Inject constructor(
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val languageTitlesSource: LanguageTitlesSource,
        private val dbLanguagesSource: DBLanguagesSource) {

    /**
     * A type of 1 reads the UI language id; any other value reads the dictionary id. That id
     * serves both as the title language and as the selected entry.
     */
    fun getLanguages(type: Int): Observable<List<LanguageDTO>> {
        val languageIdSource = if (type == 1) {
            preferencesUILanguageSource.languageId
        } else {
            preferencesDictionaryLanguageSource.dictionaryId
        }

        return languageIdSource.concatMap { langId ->
            makeLanguagesList(currentLanguageId = langId.toString(), dictId = langId)
        }
    }

    /**
     * No current language is passed, so titles follow the device locale, while the stored
     * dictionary id still picks the selected entry.
     */
    fun getLanguagesForOnboarding(): Observable<List<LanguageDTO>> {
        return preferencesDictionaryLanguageSource.dictionaryId.concatMap { dictId ->
            makeLanguagesList(dictId)
        }
    }

    private fun makeLanguagesList(dictId: Int, currentLanguageId: String? = null): Observable<List<LanguageDTO>> {
        return languageTitlesSource.titlesFromServer.flatMap { titles ->
            val newLangId = currentLanguageId ?: findDefaultLocaleLanguageId(titles)
            val languageCodeToLanguageTitle = makeLanguageTitleForCodeMap(titles, newLangId)

            dbLanguagesSource.allLanguages.map { localDbLanguagesList ->
                localDbLanguagesList.filter { languageFromLocalDb ->
                    languageCodeToLanguageTitle.containsKey(languageFromLocalDb.code)
                }.map { languageListFound ->
                    val title = languageCodeToLanguageTitle[languageListFound.code]!!
                    makeLanguageDTO(title, languageListFound, dictId)
                }.sortedBy { it.title }
            }
        }
    }

    /**
     * Looks up the device locale's code, falling back to "en" in findLanguageWithCode, and returns
     * that entry's lang_id as a string.
     */
    private fun findDefaultLocaleLanguageId(languages: List<Languages>): String {
        val result = findLanguageWithCode(languages, getDefaultLocaleLanguageCode())
        return result?.lang_id.toString()
    }

    private fun getDefaultLocaleLanguageCode(): String {
        return Locale.getDefault().language
    }


    internal fun makeLanguageDTO(title: String, language: ru.fenranor.lingo.app.dao.Languages, dictId: Int): LanguageDTO {
        return LanguageDTO(title, language._id.toInt(), language.code, language._id.toInt() == dictId)
    }

    private fun makeLanguageTitleForCodeMap(languages: List<Languages>, currentLanguageId: String): Map<String, String> {
        return makeMap(languages).mapValues { (_, languages) -> titleForLanguage(languages, currentLanguageId) }
    }

    private fun makeMap(languages: List<Languages>): Map<String, Languages> {
        // Entries without a code are dropped; when two entries share a code, the later one
        // replaces the earlier in the map.
        return languages.filter { it.lang_code != null }.associateByTo(HashMap()) { it.lang_code!! }
    }

    private fun titleForLanguage(languages: Languages, currentLangId: String): String {
        // names may be null
        val t0 = languages.names?.get(currentLangId) ?: ""
        val t1 = languages.names?.get(languages.lang_id.toString()) ?: ""
        return "$t0 ($t1)"
    }


    private fun findLanguageWithCode(languages: List<Languages>, code: String, fallbackCode: String = "en"): Languages? {
        return languages.firstOrNull { lang ->
            lang.lang_code == code
        } ?: languages.find { it.lang_code == fallbackCode }
    }
}
