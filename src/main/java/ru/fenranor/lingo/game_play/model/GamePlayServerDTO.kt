package ru.fenranor.lingo.game_play.model

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game

/**
 * One game server event for the play screen: its name and the payload that event carries; the other
 * fields stay null.
 */
class GamePlayServerDTO(
    val event: String,
    val timer: Game.Small? = null,
    val ready: Game? = null,
    val game: Game? = null,
    val playlistData: DBIO.PlaylistData? = null,
    val answer: Answer? = null,
    val gameHistory: Game? = null,
    val inviteToken: String? = null
)
