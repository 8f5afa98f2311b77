package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse
import rx.Observable

/**
 * The server's free/paid configuration of a content's categories and playlists for a dictionary.
 */
interface LessonConfigRemoteSource {
    /**
     * dictId selects the dictionary; content uses the same codes applyConfig expects.
     */
    fun getConfig(dictId: Int, content: Int): Observable<List<LessonConfigCategoryResponse>>
}
