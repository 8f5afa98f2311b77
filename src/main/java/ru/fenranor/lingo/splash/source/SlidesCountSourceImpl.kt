package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.DaoController
import rx.Observable

@Module
class SlidesCountSourceImpl {

    /**
     * Rows in the slides table; 0 means the content was never loaded.
     */
    @Provides
    fun provideSlidesCountSource(): SlidesCountSource = object : SlidesCountSource {
        // fromCallable defers the query to subscription, so it runs on the subscriber's thread;
        // subscribe off the main thread.
        override fun getSlidesCount(): Observable<Long> =
                Observable.fromCallable { DaoController.getInstance().daoSession.slidesDao.count() }
    }
}
