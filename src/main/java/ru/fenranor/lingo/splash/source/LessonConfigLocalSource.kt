package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse
import rx.Observable

/**
 * Stores which categories and playlists of a content are free and which paid.
 */
interface LessonConfigLocalSource {
    /**
     * content is a LearnContent code; codes other than WORDS and PHRASES use the shared tables.
     */
    fun applyConfig(content: Int, pages: List<LessonConfigCategoryResponse>): Observable<Unit>
}
