/*
 * Builds the level list from OnboardingLevelsStorage by loading each level's title.
 */
package ru.fenranor.lingo.on_boarding_level.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import rx.Observable

@Module
class OnBoardingLevelsGetSourceImpl {

    /**
     * Each stored level with its title, in the stored order.
     */
    @Provides
    fun provide(onboardingLevelsStorage: OnboardingLevelsStorage, context: Context): OnBoardingLevelsGetSource = object : OnBoardingLevelsGetSource {
        // defer reads storage when subscribed, not when getLevels() is called; concatMap keeps the
        // order even if a title loads late; toList emits once, an empty list when no levels are
        // stored, and one failed title fails the whole list.
        override fun getLevels(): Observable<List<LevelDTO>> =
                Observable.defer { Observable.from(onboardingLevelsStorage.levels) }
                        .concatMap { LevelTitleLoader(context)(it) }
                        .toList()
    }
}
