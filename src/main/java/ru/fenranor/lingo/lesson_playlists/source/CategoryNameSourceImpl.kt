package ru.fenranor.lingo.lesson_playlists.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.FastCategoriesDao
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

@Module
class CategoryNameSourceImpl {

    /**
     * Read from the same table as the category tiles, so the title matches the tile that was
     * tapped; a category without a name in the language gives an empty title.
     */
    @Provides
    fun provideCategoryNameSource(): CategoryNameSource = object : CategoryNameSource {
        // fromCallable runs the query anew at each subscription, on the scheduler the caller
        // subscribes on.
        override fun getName(langId: Int, category: Int, content: LearnContent): Observable<String> =
                Observable.fromCallable {
                    // limit(1): several rows for the same content, category and language give just
                    // one of their names; a null name also gives "".
                    DaoController.getInstance().daoSession
                            .fastCategoriesDao.queryBuilder()
                            .where(
                                    FastCategoriesDao.Properties.Content.eq(content.i),
                                    FastCategoriesDao.Properties._category.eq(category),
                                    FastCategoriesDao.Properties._language.eq(langId)
                            )
                            .limit(1)
                            .list()
                            .firstOrNull()?.name ?: ""
                }
    }
}
