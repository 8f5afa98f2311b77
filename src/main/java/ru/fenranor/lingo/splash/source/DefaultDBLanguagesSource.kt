/*
 * Maps a stored language to its ISO 639 three-letter code when subscribed, and returns DBIO's
 * language queries unchanged.
 */
package ru.fenranor.lingo.splash.source

import java.util.Locale

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages

import rx.Observable

class DefaultDBLanguagesSource : DBLanguagesSource {
    override fun toISO3(language: Languages): Observable<String> {
        return Observable.fromCallable {
            // "zh-tw" is not a plain language code, so it gets its own locale
            (if (language.code.lowercase() == "zh-tw") {
                Locale.TRADITIONAL_CHINESE
            } else {
                // Other codes go straight into Locale; isO3Language throws
                // MissingResourceException when no three-letter code exists, and fromCallable
                // delivers that as onError.
                Locale(language.code.lowercase())
            }).isO3Language
        }
    }

    override fun getAllLanguages(): Observable<List<Languages>> = DBIO.getInstance().allLanguages

    override fun getLanguageById(id: Int): Observable<Languages> = DBIO.getInstance().getLanguage(id.toLong())
}
