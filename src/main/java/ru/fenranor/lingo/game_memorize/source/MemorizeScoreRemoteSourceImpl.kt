package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game_memorize.model.MemorizeScore

import rx.Observable

@Module
class MemorizeScoreRemoteSourceImpl {

    /**
     * GAME_REST hands back null when the server refused the score, so that request is not passed
     * on and stays queued.
     */
    @Provides
    fun provide(): MemorizeScoreRemoteSource = object : MemorizeScoreRemoteSource {
        // Errors from save_memoriser pass through unchanged as onError; the filter drops only a
        // null result.
        override fun saveScore(request: MemorizeScore.Request): Observable<Unit> =
            GAME_REST.getInstance().save_memoriser(request)
                .filter { it != null }
                .map { SaveScoreCallback(it) }
    }
}
