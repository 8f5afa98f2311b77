/*
 * Implements DBSlidesSource by handing every call to the DBIO singleton and returning its
 * Observable unchanged. It keeps no state, so the query, its threading and its null handling all
 * come from the database layer.
 */
package ru.fenranor.lingo.lesson_main.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Languages
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Marks

import rx.Observable

class ProvidedDBSlidesSource : DBSlidesSource {

    /**
     * The declared Int? lets the emitted count be null.
     */
    override fun getMarkedSlidesCount(user: Users, content: LearnContent, mark: Marks): Observable<Int?> {
        return DBIO.getInstance().slide.getMarkedSlidesCount(user, content, mark)
    }

    override fun getPlaylistData(content: LearnContent, playlistId: Long, dictId: Long, langId: Long): Observable<DBIO.PlaylistData> {
        return DBIO.getInstance().slide.list(content, playlistId, dictId, langId)
    }

    /**
     * Unlike the other two methods, this calls DBIO's own _getSlidesCount instead of going through
     * its slide accessor.
     */
    override fun getSlidesCount(content: LearnContent, dictionary: Languages): Observable<Int> {
        return DBIO.getInstance()._getSlidesCount(content, dictionary)
    }

}
