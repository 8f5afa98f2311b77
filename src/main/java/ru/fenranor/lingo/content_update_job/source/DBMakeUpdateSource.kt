package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.models.FullUpdate

import rx.Observable

/**
 * Replaces the content in the database with a whole content set and rebuilds the derived tables.
 */
interface DBMakeUpdateSource {
    /**
     * In the shown implementation, an exception from the rebuild arrives as onError.
     */
    fun update(update: FullUpdate): Observable<Unit>
}
