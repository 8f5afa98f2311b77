package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.JsonDataBase

import rx.Observable

/**
 * The server's current phrases content file.
 */
interface RemoteGetPhrasesSource {
    /**
     * One of the four content files fetched for an update.
     */
    fun getJson(): Observable<JsonDataBase.PhrasesJson>
}
