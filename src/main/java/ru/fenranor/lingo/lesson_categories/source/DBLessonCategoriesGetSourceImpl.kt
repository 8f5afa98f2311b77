/*
 * Binds DBLessonCategoriesGetSource to an object that passes each category request to the slide
 * part of the DBIO singleton.
 */
package ru.fenranor.lingo.lesson_categories.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class DBLessonCategoriesGetSourceImpl {

    @Provides
    fun provide(): DBLessonCategoriesGetSource = object : DBLessonCategoriesGetSource {
        // DBIO is fetched on every call, not at provide time.
        override fun getCategories(user: Users, content: LearnContent): Observable<List<GroupInfo>> =
                DBIO.getInstance().slide.getCategoryList(user, content)
    }
}
