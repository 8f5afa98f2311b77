/*
 * Binds level selection to a StorageSelectSource over OnboardingLevelsStorage; unscoped, so each
 * request gets a new wrapper.
 */
package ru.fenranor.lingo.on_boarding_level.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage

@Module
class OnBoardingLevelsSelectSourceImpl {

    @Provides
    fun provide(onboardingLevelsStorage: OnboardingLevelsStorage): OnBoardingLevelsSelectSource =
            StorageSelectSource(onboardingLevelsStorage)
}
