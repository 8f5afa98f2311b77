/*
 * Dagger module exposing LessonCategoriesContentStorage.content as Rx calls. Reading and writing
 * both run inside fromCallable, so the storage is touched only when a subscriber arrives.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.storage.LessonCategoriesContentStorage
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class LessonCategoriesContentSourceImpl {

    @Provides
    fun provide(storage: LessonCategoriesContentStorage): LessonCategoriesContentSource = object : LessonCategoriesContentSource {
        // A getter, so each read builds a new Observable that fetches the current value at
        // subscription.
        override val content: Observable<LearnContent>
            get() = Observable.fromCallable { storage.content }

        override fun setContent(content: LearnContent): Observable<Unit> =
                Observable.fromCallable { storage.content = content }
    }
}
