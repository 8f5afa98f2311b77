package ru.fenranor.lingo.select_language.source

import ru.fenranor.lingo.app.api.models.Languages
import rx.Observable

/**
 * Each language's name in every interface language, as the data host lists them.
 */
interface LanguageTitlesSource {
    val titlesFromServer: Observable<List<Languages>>
}
