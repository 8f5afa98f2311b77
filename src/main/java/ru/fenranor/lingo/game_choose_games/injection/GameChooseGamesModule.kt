package ru.fenranor.lingo.game_choose_games.injection

import dagger.Module

/**
 * Declared for the game chooser's component; its bindings come from the source modules.
 */
@Module
class GameChooseGamesModule
