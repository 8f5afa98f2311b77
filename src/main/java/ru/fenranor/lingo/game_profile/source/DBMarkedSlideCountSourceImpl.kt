/*
 * Dagger module that builds a DBMarkedSlideCountSource over the greenDAO session of the given
 * DBClient. getSlideCount counts the slide mark rows that match all four filters together (user,
 * dictionary, content.i and mark) and emits that count as one Long.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.dao.SlidesMarksDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class DBMarkedSlideCountSourceImpl {

    @Provides
    fun provide(dbClient: DBClient): DBMarkedSlideCountSource = object : DBMarkedSlideCountSource {
        override fun getSlideCount(content: LearnContent, dictId: Long, type: Int, idUser: Long): Observable<Long> =
            Observable.fromCallable {
                dbClient.session.slidesMarksDao.queryBuilder()
                    .where(SlidesMarksDao.Properties._user.eq(idUser),
                        SlidesMarksDao.Properties._language.eq(dictId),
                        SlidesMarksDao.Properties.Content.eq(content.i),
                        SlidesMarksDao.Properties.Mark.eq(type))
                    .count()
            }
    }
}
