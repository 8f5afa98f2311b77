package ru.fenranor.lingo.content_update_job.source

import ru.fenranor.lingo.app.api.JsonDataBase

import rx.Observable

/**
 * The server's current words content file.
 */
interface RemoteGetWordsSource {
    /**
     * One of the four content files fetched for an update.
     */
    fun getJson(): Observable<JsonDataBase.WordsJson>
}
