package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.game.model.Game

import rx.Observable

@Module
class PlayListGameStatusSourceImpl {

    /**
     * 1 for a won game, -1 for a lost one, as the lobby's older code stored it.
     */
    @Provides
    fun provide(): PlayListGameStatusSource = object : PlayListGameStatusSource {
        // Emits one Unit for each item the DBIO call emits, dropping its value; game.playlist is
        // widened to Long.
        override fun setStatus(userId: Long, dictId: Long, game: Game): Observable<Unit> =
            DBIO.getInstance()
                .setPlayListGameStatus(userId, game.playlist.toLong(), dictId, if (game.isWinner) 1 else -1)
                .map { }
    }
}
