package ru.fenranor.lingo.lesson_playlists.source

import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * A category's name in one language.
 */
interface CategoryNameSource {
    /**
     * content picks which content type the category id belongs to.
     */
    fun getName(langId: Int, category: Int, content: LearnContent): Observable<String>
}
