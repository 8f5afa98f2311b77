package ru.fenranor.lingo.lesson_statistics.source

import ru.fenranor.lingo.app.api.server.Sync

import rx.Observable

/**
 * Puts slide marks into the server's form for upload.
 */
interface MutateSyncSource {
    /**
     * Call before uploadSync. Emits the marks in the server's form.
     */
    fun mutate(syncs: List<Sync>): Observable<List<Sync>>
}
