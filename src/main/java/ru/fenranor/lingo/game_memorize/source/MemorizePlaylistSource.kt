package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * The cards of a memorize game: items of the content the user needs to repeat first, then others.
 */
interface MemorizePlaylistSource {
    /**
     * Both language ids go to the playlist query as given; this interface checks neither.
     */
    fun getPlaylist(dbUser: Users, learnContent: LearnContent, dictionary_language_id: Long, language_id: Long): Observable<DBIO.PlaylistData>
}
