package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.server.Sync

import rx.Observable

/**
 * The user's slide marks set since a time (seconds), as the server keeps them.
 */
interface DBSyncSource {
    /**
     * syncTime is in seconds, so stored mark timestamps must use seconds too.
     */
    fun getSyncs(userId: Long, syncTime: Int): Observable<List<Sync>>
}
