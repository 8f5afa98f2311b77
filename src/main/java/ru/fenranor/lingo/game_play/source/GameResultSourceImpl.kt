/*
 * Dagger module whose binding keeps the finished game in the GameController singleton's gameResult
 * field. Callers set or clear it, and the end screen's use case reads it later; each call is a
 * deferred Observable.
 */
package ru.fenranor.lingo.game_play.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.Game

import rx.Observable

@Module
class GameResultSourceImpl {

    /**
     * Keeps the result in the GameController, where the lobby reads it after a game too.
     */
    @Provides
    fun provide(): GameResultSource = object : GameResultSource {
        override fun setResult(game: Game): Observable<Unit> =
            Observable.fromCallable { GameController.getInstance().gameResult = game }

        // After this emits, the stored result is null. getResult then emits null, and the end
        // screen's presenter turns that into onNoResult and the interrupted layout.
        override fun clearResult(): Observable<Unit> =
            Observable.fromCallable { GameController.getInstance().gameResult = null }

        override fun getResult(): Observable<Game?> =
            Observable.fromCallable { GameController.getInstance().gameResult }
    }
}
