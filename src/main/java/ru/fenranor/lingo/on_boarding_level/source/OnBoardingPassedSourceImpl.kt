/*
 * Binds the onboarding-passed flag to a PreferencesPassedSource over PreferencesClient, creating a
 * new one per request.
 */
package ru.fenranor.lingo.on_boarding_level.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient

@Module
class OnBoardingPassedSourceImpl {

    @Provides
    fun provide(preferencesClient: PreferencesClient): OnBoardingPassedSource = PreferencesPassedSource(preferencesClient)
}
