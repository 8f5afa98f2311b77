package ru.fenranor.lingo.game_play.injection

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior

@Module
class GamePlayModule {

    /**
     * Replays from the end screen open the play screen again, as the lobby does.
     */
    @ViewScope
    @Provides
    @Named("start_online_game")
    fun provideStartOnlineGameBehavior(): StartGameBehavior = StartOnlineGameBehavior()
}
