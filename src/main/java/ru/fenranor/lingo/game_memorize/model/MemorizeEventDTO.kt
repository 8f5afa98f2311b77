/*
 * Carries one memorize-game event code with optional payloads; every field except event defaults
 * to null, so receivers must check which one is set.
 */
package ru.fenranor.lingo.game_memorize.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.game.model.Game

class MemorizeEventDTO(val event: Int, val game: Game? = null, val smallGame: Game.Small? = null, val playlistData: DBIO.PlaylistData? = null) {

    companion object {
        const val ON_READY_EVENT      = 0
        const val ON_TICK_EVENT       = 1
        const val ON_GAME_EVENT       = 2
        /**
         * The only negative code; the others run from zero to two.
         */
        const val ON_NO_USER_EVENT    = -1
    }

}
