/*
 * Declares the object graph that fills GameRatingActivity's injected members when inject is
 * called. It reads app-wide objects from AppComponent, which must be supplied. GameRatingModule
 * adds the Activity-bound adapter and divider, and one module per data source adds the rest: game
 * user, rating type, titles, remote and local tournament and game statistics, the dictionary
 * language preference and the languages database.
 */
package ru.fenranor.lingo.game_rating.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.GameRatingActivity
import ru.fenranor.lingo.game_rating.source.GameStatisticsRemoteSourceImpl
import ru.fenranor.lingo.game_rating.source.GameStatisticsSourceImpl
import ru.fenranor.lingo.game_rating.source.RatingTitleSourceImpl
import ru.fenranor.lingo.game_rating.source.RatingTypeSourceImpl
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsRemoteSourceImpl
import ru.fenranor.lingo.game_rating.source.TournamentStatisticsSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

/**
 * Bindings marked ViewScope, such as the adapter and divider, are made once per component instance
 * and shared by everything injected from it.
 */
@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GameRatingModule::class, GameUserSourceImpl::class, RatingTypeSourceImpl::class,
            RatingTitleSourceImpl::class, TournamentStatisticsRemoteSourceImpl::class, TournamentStatisticsSourceImpl::class,
            GameStatisticsRemoteSourceImpl::class, GameStatisticsSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class])
interface GameRatingComponent {
    fun inject(activity: GameRatingActivity)
}
