/*
 * Turns the server's per-category and per-playlist access list into SQL updates on the local
 * database. The collector gathers ids into paid and free sets. The content number picks which pair
 * of category and playlist tables to change. Each id is then written both there and in the
 * matching fast table, filtered by content. All of this runs inside one transaction on the
 * DBClient session's database.
 */
package ru.fenranor.lingo.splash.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.app.dao.CategoriesDao
import ru.fenranor.lingo.app.dao.FastCategoriesDao
import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.app.dao.PhrasesCategoriesDao
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsDao
import ru.fenranor.lingo.app.dao.PlaylistsDao
import ru.fenranor.lingo.app.dao.WordsCategoriesDao
import ru.fenranor.lingo.app.dao.WordsPlaylistsDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.common.model.LessonConfigCategoryResponse
import ru.fenranor.lingo.common.model.LessonConfigCollectorDTO
import ru.fenranor.lingo.common.model.LessonConfigMapDTO
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

@Module
class LessonConfigLocalSourceImpl {

    /**
     * Writes each category's and playlist's access ("paid" or "free") into the content's own tables
     * and into the fast tables built from them, in one transaction.
     */
    @Provides
    fun provide(dbClient: DBClient): LessonConfigLocalSource = object : LessonConfigLocalSource {
        // fromCallable defers all work until subscription, so nothing is written before then, and
        // an exception from any step reaches the subscriber as onError.
        override fun applyConfig(content: Int, pages: List<LessonConfigCategoryResponse>): Observable<Unit> = Observable.fromCallable {
            val collector = LessonConfigCollectorDTO()
            // Any android value other than exactly PAID counts as free; for example, category 5
            // marked "paid" holding playlist 9 marked "free" yields paid category 5 and free
            // playlist 9.
            pages.forEach { category ->
                collector.collect(if (category.android == PAID) LessonConfigMapDTO(paidCategory = category.id) else LessonConfigMapDTO(freeCategory = category.id))
                category.playlists.forEach { playlist ->
                    collector.collect(if (playlist.android == PAID) LessonConfigMapDTO(paidPlaylist = playlist.id) else LessonConfigMapDTO(freePlaylist = playlist.id))
                }
            }
            // WORDS and PHRASES have their own tables; every other content number falls back to
            // the shared categories and playlists tables.
            val (categories, playlists) = when (content) {
                LearnContent.WORDS.i -> WordsCategoriesDao.TABLENAME to WordsPlaylistsDao.TABLENAME
                LearnContent.PHRASES.i -> PhrasesCategoriesDao.TABLENAME to PhrasesPlaylistsDao.TABLENAME
                else -> CategoriesDao.TABLENAME to PlaylistsDao.TABLENAME
            }
            val db = dbClient.session.database
            // An exception skips setTransactionSuccessful, so endTransaction rolls back every
            // update made so far.
            db.beginTransaction()
            // Free sets are written after paid ones, so an id collected as both ends up free.
            try {
                // For every id, sets ANDROID in the content table by _id and in the fast table by
                // content and id, keeping both in step; the fast tables name these columns
                // differently, CONTENT/_CATEGORY versus _CONTENT/_PLAYLIST.
                fun set(ids: Set<Int>, access: String, table: String, fastTable: String, fastContent: String, fastId: String) = ids.forEach { id ->
                    db.execSQL("UPDATE $table SET ANDROID = ? WHERE _id = ?", arrayOf<Any>(access, id))
                    db.execSQL("UPDATE $fastTable SET ANDROID = ? WHERE $fastContent = ? AND $fastId = ?", arrayOf<Any>(access, content, id))
                }
                set(collector.paidCategories, PAID, categories, FastCategoriesDao.TABLENAME, "CONTENT", "_CATEGORY")
                set(collector.freeCategories, FREE, categories, FastCategoriesDao.TABLENAME, "CONTENT", "_CATEGORY")
                set(collector.paidPlaylists, PAID, playlists, FastPlaylistsDao.TABLENAME, "_CONTENT", "_PLAYLIST")
                set(collector.freePlaylists, FREE, playlists, FastPlaylistsDao.TABLENAME, "_CONTENT", "_PLAYLIST")
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Values stored in the ANDROID columns and compared against the server's android field.
     */
    companion object {
        const val PAID = "paid"
        const val FREE = "free"
    }
}
