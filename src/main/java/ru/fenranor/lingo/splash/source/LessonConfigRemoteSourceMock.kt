package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse
import rx.Observable

/**
 * Asks no server: an empty configuration, which leaves the shipped access as it is.
 */
@Module
class LessonConfigRemoteSourceMock {

    @Provides
    fun provide(): LessonConfigRemoteSource = object : LessonConfigRemoteSource {
        // Emits one empty list and completes, so a chain waiting on the config still moves on.
        override fun getConfig(dictId: Int, content: Int): Observable<List<LessonConfigCategoryResponse>> =
                Observable.just(emptyList())
    }
}
