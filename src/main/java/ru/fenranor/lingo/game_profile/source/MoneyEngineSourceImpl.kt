/*
 * Dagger module that returns a new ProvidedMoneyEngineSource on every provide call.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

@Module
class MoneyEngineSourceImpl {

    @Provides
    fun provide(): MoneyEngineSource = ProvidedMoneyEngineSource()
}
