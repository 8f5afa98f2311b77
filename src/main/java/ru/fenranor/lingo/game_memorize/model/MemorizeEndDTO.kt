/*
 * Holds a finished memorize game with its count of wrong answers, its score and its percentage.
 */
package ru.fenranor.lingo.game_memorize.model

import ru.fenranor.lingo.game.game.model.Game

class MemorizeEndDTO(val game: Game, val wrongs: Int, val score: Int, val percents: Int)
