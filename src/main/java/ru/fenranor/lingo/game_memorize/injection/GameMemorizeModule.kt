package ru.fenranor.lingo.game_memorize.injection

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOfflineGameBehavior

/**
 * Holds no state and has a no-argument constructor, so the builder can create it when none is
 * given.
 */
@Module
class GameMemorizeModule {

    /**
     * Play again from the end screen opens a new memorize game, as the lobby does.
     */
    @ViewScope
    @Provides
    @Named("start_offline_game")
    fun provideStartOfflineGameBehavior(): StartGameBehavior = StartOfflineGameBehavior()
}
