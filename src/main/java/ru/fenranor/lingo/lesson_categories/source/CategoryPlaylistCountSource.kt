package ru.fenranor.lingo.lesson_categories.source

import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * Playlist counts of a category: in the fast (derived) table for one UI language, and in the
 * content tables. They differ while the derived tables lag behind the content.
 */
interface CategoryPlaylistCountSource {
    /**
     * langId picks the UI language's rows of the fast table.
     */
    fun getFastPlaylistCount(langId: Int, categoryId: Int, content: LearnContent): Observable<Int>

    /**
     * Takes no language; comparing with getFastPlaylistCount shows whether the fast table lags.
     */
    fun getPlaylistCount(categoryId: Int, content: LearnContent): Observable<Int>
}
