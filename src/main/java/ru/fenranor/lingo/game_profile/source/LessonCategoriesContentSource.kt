package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * The content type currently chosen on the lesson categories screen.
 */
interface LessonCategoriesContentSource {
    /**
     * Each subscription reads the current value once; later changes are not pushed to existing
     * subscribers.
     */
    val content: Observable<LearnContent>

    fun setContent(content: LearnContent): Observable<Unit>
}
