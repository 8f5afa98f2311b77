package ru.fenranor.lingo.lesson_categories.source

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * The categories of one content type, with the user's progress and grade in each.
 */
interface DBLessonCategoriesGetSource {
    /**
     * content picks the content type; user picks whose progress and grade fill each item.
     */
    fun getCategories(user: Users, content: LearnContent): Observable<List<GroupInfo>>
}
