package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.models.UpdateStatus

import rx.Observable

/**
 * Asks the update server whether content newer than the given version exists.
 */
interface RemoteCheckUpdateSource {
    fun checkUpdate(version: Long): Observable<UpdateStatus>
}
