/*
 * Dagger module binding DBSyncSource to a greenDAO query over the slide marks table that turns
 * each matching row into a Sync.
 */
package ru.fenranor.lingo.lesson_statistics.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.SlidesMarksDao

import rx.Observable

@Module
class DBSyncSourceImpl {

    /**
     * Marks stamped at or after syncTime; one set in the very second of the last sync goes again.
     */
    @Provides
    fun provide(): DBSyncSource = object : DBSyncSource {
        // fromCallable runs the query only when subscribed, on the subscriber's scheduler, and a
        // DAO exception arrives as onError instead of being thrown to the caller.
        override fun getSyncs(userId: Long, syncTime: Int): Observable<List<Sync>> =
            Observable.fromCallable {
                // _language and _slide are converted with toInt() to fill the Int arguments of
                // Sync.
                DaoController.getInstance().daoSession.slidesMarksDao.queryBuilder()
                    .where(
                        SlidesMarksDao.Properties._user.eq(userId),
                        SlidesMarksDao.Properties.Timestamp.ge(syncTime))
                    .list()
                    .map { Sync(it._language.toInt(), it._slide.toInt(), it.content, it.scenario, it.mark, it.timestamp) }
            }
    }
}
