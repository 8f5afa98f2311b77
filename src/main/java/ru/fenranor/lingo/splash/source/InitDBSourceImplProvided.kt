/*
 * Reads bundled JSON assets into a FullUpdate, writes its lists into the database tables reached
 * through the DaoController session, and empties those tables. It also hands the building of the
 * database and of the fast playlist and category tables to PrepareDatabase. getJsonData produces
 * the FullUpdate that saveBaseTables consumes. clearBaseTables and saveBaseTables cover the same
 * 22 tables. No method calls another, so the order of clearing, saving and rebuilding is left to
 * the caller. Every method returns a cold Observable, so no file is read and no table is touched
 * until something subscribes.
 */
package ru.fenranor.lingo.splash.source

import android.content.Context
import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.app.api.JsonDataBase
import ru.fenranor.lingo.app.api.PrepareDatabase
import ru.fenranor.lingo.app.api.models.FullUpdate
import ru.fenranor.lingo.app.dao.DaoController
import rx.Observable
import rx.schedulers.Schedulers

class InitDBSourceImplProvided (private val context: Context): InitDBSource {

    /**
     * Each asset is parsed in its own fromCallable subscribed on the io scheduler, so the four
     * files are read concurrently rather than one after another.
     */
    override fun getJsonData(): Observable<FullUpdate> {
        val slidesJson = Observable.fromCallable {
            val reader = Utils.getReaderFromAssets(context, "slides.json")
            return@fromCallable Utils.gson.fromJson(reader, JsonDataBase.SlidesJson::class.java)
        }.subscribeOn(Schedulers.io())
        val playlistsJson = Observable.fromCallable {
            val reader = Utils.getReaderFromAssets(context, "playlists2.json")
            return@fromCallable Utils.gson.fromJson(reader, JsonDataBase.PlaylistsJson::class.java)
        }.subscribeOn(Schedulers.io())
        val phrasesJson = Observable.fromCallable {
            val reader = Utils.getReaderFromAssets(context, "phrases.json")
            return@fromCallable Utils.gson.fromJson(reader, JsonDataBase.PhrasesJson::class.java)
        }.subscribeOn(Schedulers.io())
        // If opening or parsing any file throws inside its fromCallable, the exception reaches the
        // subscriber as onError and the zip below emits no FullUpdate.
        val wordsJson = Observable.fromCallable {
            val reader = Utils.getReaderFromAssets(context, "words.json")
            return@fromCallable Utils.gson.fromJson(reader, JsonDataBase.WordsJson::class.java)
        }.subscribeOn(Schedulers.io())
        // zip waits for exactly one parsed object from each of the four sources and emits a single
        // FullUpdate. The constructor takes its arguments in a different order (playlists, slides,
        // words, phrases) from the zip parameters, and its first argument is always 0L here.
        return Observable.zip(slidesJson, playlistsJson, phrasesJson, wordsJson, {
            sl, pl, ph, wo ->
            FullUpdate(0L, pl, sl, wo, ph)
        })

    }

    /**
     * Takes the session only at subscription time, then starts 22 insertInTx calls in parallel on
     * the io scheduler. Each list is committed in its own transaction, so there is no transaction
     * around the whole set. If one insert fails, the result errors, but inserts that already
     * finished stay in the database. Every list is inserted exactly as parsed, except
     * words_categories_translations and playlists_phrases, which first pass through
     * PrepareDatabase.uniqWCT and PrepareDatabase.uniq. zip emits a single Unit only after all 22
     * inserts have emitted.
     */
    override fun saveBaseTables(data: FullUpdate): Observable<Unit> {
        // fromCallable defers the DaoController lookup until subscription, and concatMap runs the
        // insert batch once for the single session it emits.
        return Observable.fromCallable { DaoController.getInstance().daoSession }
            .concatMap { session ->
                Observable.zip(listOf(
                    session.languagesDao.rx()
                        .insertInTx(data.playlistsJson.languages)
                        .subscribeOn(Schedulers.io()),

                    session.categoriesDao.rx()
                        .insertInTx(data.playlistsJson.categories)
                        .subscribeOn(Schedulers.io()),

                    session.slidesDao.rx()
                        .insertInTx(data.slidesJson.slides)
                        .subscribeOn(Schedulers.io()),

                    session.playlistsDao.rx()
                        .insertInTx(data.playlistsJson.playlists)
                        .subscribeOn(Schedulers.io()),

                    session.categoriesTranslationsDao.rx()
                        .insertInTx(data.playlistsJson.categories_translations)
                        .subscribeOn(Schedulers.io()),

                    session.playlistSlidesDao.rx()
                        .insertInTx(data.playlistsJson.playlists_slides)
                        .subscribeOn(Schedulers.io()),

                    session.playlistsTranslationsDao.rx()
                        .insertInTx(data.playlistsJson.playlists_translations)
                        .subscribeOn(Schedulers.io()),

                    session.slidesTranslationsDao.rx()
                        .insertInTx(data.slidesJson.slides_translations)
                        .subscribeOn(Schedulers.io()),

                    session.wordsCategoriesDao.rx()
                        .insertInTx(data.playlistsJson.words_categories)
                        .subscribeOn(Schedulers.io()),

                    session.wordsDao.rx()
                        .insertInTx(data.wordsJson.words)
                        .subscribeOn(Schedulers.io()),

                    session.wordsPlaylistsDao.rx()
                        .insertInTx(data.playlistsJson.words_playlists)
                        .subscribeOn(Schedulers.io()),
                    session.wordsCategoriesTranslationsDao.rx()
                        .insertInTx(PrepareDatabase.uniqWCT(data.playlistsJson.words_categories_translations))
                        .subscribeOn(Schedulers.io()),
                    session.playlistWordsDao.rx()
                        .insertInTx(data.playlistsJson.playlists_words)
                        .subscribeOn(Schedulers.io()),
                    session.wordsPlaylistsTranslationsDao.rx()
                        .insertInTx(data.playlistsJson.words_playlists_translations)
                        .subscribeOn(Schedulers.io()),
                    session.wordsTranslationsDao.rx()
                        .insertInTx(data.wordsJson.words_translations)
                        .subscribeOn(Schedulers.io()),
                    session.phrasesCategoriesDao.rx()
                        .insertInTx(data.playlistsJson.phrases_categories)
                        .subscribeOn(Schedulers.io()),
                    session.phrasesDao.rx()
                        .insertInTx(data.phrasesJson.phrases)
                        .subscribeOn(Schedulers.io()),
                    session.phrasesPlaylistsDao.rx()
                        .insertInTx(data.playlistsJson.phrases_playlists)
                        .subscribeOn(Schedulers.io()),
                    session.phrasesCategoriesTranslationsDao.rx()
                        .insertInTx(data.playlistsJson.phrases_categories_translations)
                        .subscribeOn(Schedulers.io()),
                    session.playlistPhrasesDao.rx()
                        .insertInTx(PrepareDatabase.uniq(data.playlistsJson.playlists_phrases))
                        .subscribeOn(Schedulers.io()),
                    session.phrasesPlaylistsTranslationsDao.rx()
                        .insertInTx(data.playlistsJson.phrases_playlists_translations)
                        .subscribeOn(Schedulers.io()),
                    session.phrasesTranslationsDao.rx()
                        .insertInTx(data.phrasesJson.phrases_translations)
                        .subscribeOn(Schedulers.io())
                ), { Unit })
            }
    }

    /**
     * Deletes the same 22 tables that saveBaseTables fills, in parallel, and then clears the
     * session. The session clear is chained with concatMap after the zip, so it runs only once
     * every deleteAll has emitted, and not at all if any delete errors.
     */
    override fun clearBaseTables(): Observable<Unit> {
        return Observable.fromCallable { DaoController.getInstance().daoSession }
            .concatMap { session ->
                Observable.zip(listOf(
                    session.languagesDao.rx()
                        .deleteAll(),
                    session.categoriesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.slidesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.categoriesTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistSlidesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistsTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.slidesTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),


                    session.wordsCategoriesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),

                    session.wordsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),

                    session.wordsPlaylistsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.wordsCategoriesTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistWordsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.wordsPlaylistsTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.wordsTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesCategoriesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesPlaylistsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesCategoriesTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistPhrasesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesPlaylistsTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.phrasesTranslationsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io())
                ), { Unit })
                        .concatMap {
                            // drop the session's cached entities once the tables are emptied
                            Observable.fromCallable {
                                DaoController.getInstance().daoSession.clear()
                                // Returning Unit makes the callable's result match the
                                // Observable<Unit> type of the method.
                                Unit
                            }
                        }
            }
    }

    /**
     * Empties the four tables that the fast-build methods and the statistics use, in parallel on
     * the io scheduler. Unlike clearBaseTables, it does not clear the session afterwards, so
     * entities already cached in the session can outlive the delete.
     */
    override fun clearAdditionalTables(): Observable<Unit> {
        return Observable.fromCallable { DaoController.getInstance().daoSession }
            .concatMap { session ->
                Observable.zip(listOf(
                    session.fastCategoriesDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.fastPlaylistsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.categoriesStatisticsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io()),
                    session.playlistsStatisticsDao.rx()
                        .deleteAll()
                        .subscribeOn(Schedulers.io())
                ), { Unit })
            }
    }

    /**
     * Wraps PrepareDatabase.makeDBFromAssets so it runs only on subscription. No subscribeOn is
     * applied, so it runs on whatever scheduler the subscriber supplies. Any exception is
     * delivered as onError rather than thrown.
     */
    override fun initDB(): Observable<Unit> = Observable.fromCallable {
        PrepareDatabase.makeDBFromAssets(context)
        Unit
    }

    /**
     * Same wrapping as initDB. It emits one Unit when PrepareDatabase.makeFastPlaylists returns.
     */
    override fun makeFastPlaylists(): Observable<Unit> = Observable.fromCallable {
        PrepareDatabase.makeFastPlaylists()
        Unit
    }

    /**
     * Same wrapping as initDB. It emits one Unit when PrepareDatabase.makeFastCategorys returns.
     */
    override fun makeFastCategories(): Observable<Unit> = Observable.fromCallable {
        PrepareDatabase.makeFastCategorys()
        Unit
    }

}
