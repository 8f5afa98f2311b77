/*
 * Provides a DBMakeUpdateSource that runs PrepareDatabase.makeFullUpdate on the given content set.
 */
package ru.fenranor.lingo.content_update_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.PrepareDatabase
import ru.fenranor.lingo.app.api.models.FullUpdate

import rx.Observable

@Module
class DBMakeUpdateSourceImpl {

    @Provides
    fun provide(): DBMakeUpdateSource = object : DBMakeUpdateSource {
        // fromCallable runs the rebuild only when subscribed, on the subscribing thread, and turns
        // a thrown exception into onError.
        override fun update(update: FullUpdate): Observable<Unit> =
                Observable.fromCallable { PrepareDatabase.makeFullUpdate(update) }
    }
}
