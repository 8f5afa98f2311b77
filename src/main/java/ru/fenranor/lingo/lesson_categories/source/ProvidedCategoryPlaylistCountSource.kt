/*
 * Counts the playlists in a category by loading the matching rows through greenDAO query builders
 * and emitting the size of the loaded list as an Observable. Fast playlists are filtered by
 * content, language and category together. Other playlists use a DAO chosen by content type and
 * are filtered by category only.
 */
package ru.fenranor.lingo.lesson_categories.source

import ru.fenranor.lingo.app.dao.FastPlaylistsDao
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsDao
import ru.fenranor.lingo.app.dao.PlaylistsDao
import ru.fenranor.lingo.app.dao.WordsPlaylistsDao
import ru.fenranor.lingo.common.clients.greendao.DBClient
import ru.fenranor.lingo.model.LearnContent
import rx.Observable

class ProvidedCategoryPlaylistCountSource(
    private val dbClient: DBClient
) : CategoryPlaylistCountSource {

    /**
     * The three conditions passed to where are combined with AND, so a row counts only if it
     * matches the content's i value, langId and categoryId. Every matching row is loaded just to
     * take the size of the list.
     */
    override fun getFastPlaylistCount(langId: Int, categoryId: Int, content: LearnContent): Observable<Int> =
        dbClient
            .session
            .fastPlaylistsDao
            .queryBuilder()
            .where(
                FastPlaylistsDao.Properties._content.eq(content.i),
                FastPlaylistsDao.Properties._language.eq(langId),
                FastPlaylistsDao.Properties._category.eq(categoryId)
            )
            .rx().list()
            .map { it.size }

    override fun getPlaylistCount(categoryId: Int, content: LearnContent): Observable<Int> {
        // CARDS reads the playlists table and PHRASES reads the phrase playlists. Any other
        // content value falls back to the words playlists. langId has no part in this query.
        val queryBuilder = when (content) {
            LearnContent.CARDS -> dbClient
                .session
                .playlistsDao
                .queryBuilder()
                .where(PlaylistsDao.Properties._cat.eq(categoryId))
            LearnContent.PHRASES -> dbClient
                .session
                .phrasesPlaylistsDao
                .queryBuilder()
                .where(PhrasesPlaylistsDao.Properties._cat.eq(categoryId))
            else -> dbClient
                .session
                .wordsPlaylistsDao
                .queryBuilder()
                .where(WordsPlaylistsDao.Properties._cat.eq(categoryId))
        }
        // rx().list() emits the whole result list, which is then reduced to its size.
        return queryBuilder
            .rx()
            .list()
            .map { it.size }
    }
}
