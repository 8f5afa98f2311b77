package ru.fenranor.lingo.game_profile_stats.injection

import dagger.Module

/**
 * The stats panel needs no bindings of its own.
 */
@Module
class GameProfileStatsModule
