package ru.fenranor.lingo.lesson_statistics.injection

import android.app.Activity

import javax.inject.Named

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior

/**
 * The result screen's module: how its "play" button starts an online game.
 */
@Module
class LessonStatisticsModule(private val activity: Activity) {

    /**
     * ViewScope gives one behavior per component. The injection site must use the same name, or
     * the graph fails to compile.
     */
    @Provides
    @ViewScope
    @Named("start_online_game")
    fun provideStartOnlineGameBehavior(): StartGameBehavior = StartOnlineGameBehavior()
}
