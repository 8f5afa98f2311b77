/*
 * Dagger module whose timer source builds a new Game.Small on each subscription, with the given
 * time as its timer. It emits that once as an ON_TICK_EVENT and then completes.
 */
package ru.fenranor.lingo.game_memorize.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO

import rx.Observable

@Module
class MemorizeTimerSourceImpl {

    @Provides
    fun provide(): MemorizeTimerSource = object : MemorizeTimerSource {
        override fun tick(time: Int): Observable<MemorizeEventDTO> = Observable.fromCallable {
            val small = Game.Small()
            small.timer = time
            MemorizeEventDTO(event = MemorizeEventDTO.ON_TICK_EVENT, smallGame = small)
        }
    }
}
