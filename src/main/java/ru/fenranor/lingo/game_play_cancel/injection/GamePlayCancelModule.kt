package ru.fenranor.lingo.game_play_cancel.injection

import dagger.Module

/**
 * Declared for the leave dialog's component; its bindings come from the included source module.
 */
@Module
class GamePlayCancelModule
