/*
 * Counts rows through greenDAO queries, each wrapped in fromCallable so it runs only when the
 * Observable is subscribed. One method counts grade rows for a user and dictionary. The other
 * combines two playlist counts for a dictionary into one weighted total.
 */
package ru.fenranor.lingo.lesson_main.source

import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

class ProvidedLessonTypesCountSource(private val dbClient: DBClient) : LessonTypesCountSource {

    /**
     * Counts rows whose Grade is at least GradesEnum.A.toIntFloor() and that match both the
     * dictionary and the user. greenDAO returns a Long, and toInt keeps only its low 32 bits.
     */
    override fun getGradedTypesCount(userId: Long, dictId: Long): Observable<Int> {
        return Observable.fromCallable {
            dbClient.session.gradesDao.queryBuilder()
                .where(
                    GradesDao.Properties.Grade.ge(GradesEnum.A.toIntFloor()),
                    GradesDao.Properties._language.eq(dictId),
                    GradesDao.Properties._user.eq(userId)
                )
                .count()
                .toInt()
        }
    }

    /**
     * The two queries split one dictionary's fast playlists into CARDS content and every other
     * content, so each playlist is counted by exactly one of them.
     */
    override fun getTypesCount(dictId: Long): Observable<Int> {
        val cardsObservable = Observable.fromCallable {
            dbClient.session.fastPlaylistsDao.queryBuilder()
                .where(
                    FastPlaylistsDao.Properties._content.eq(LearnContent.CARDS.i),
                    FastPlaylistsDao.Properties._language.eq(dictId)
                )
                .count()
        }

        val noCardsObservable = Observable.fromCallable {
            dbClient.session.fastPlaylistsDao.queryBuilder()
                .where(
                    FastPlaylistsDao.Properties._content.notEq(LearnContent.CARDS.i),
                    FastPlaylistsDao.Properties._language.eq(dictId)
                )
                .count()
        }

        // zip waits for both counts and then weights them. For example, 3 card playlists and 2
        // others give 3 * 5 + 2 * 7 = 29.
        return Observable.zip(
            cardsObservable,
            noCardsObservable
        ) { l1, l2 -> l1.toInt() * 5 + l2.toInt() * 7 }
    }
}
