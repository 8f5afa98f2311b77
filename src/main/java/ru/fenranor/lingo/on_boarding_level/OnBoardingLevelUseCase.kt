/*
 * Coordinates onboarding level choice through injected sources. getLevels and selectLevel pass
 * straight through to their sources. For each level id that getSelected emits, getSelectedLevel
 * looks up that level's game profile item, sets the preferences action selection from it, marks
 * onboarding as passed, and then emits the original level id. Each step is chained with concatMap,
 * so it runs only after the step before it has emitted.
 */
package ru.fenranor.lingo.on_boarding_level

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSource
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSource
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSource

import rx.Observable

@ViewScope
class OnBoardingLevelUseCase
@Inject
constructor(
    private val onBoardingLevelsGetSource: OnBoardingLevelsGetSource,
    private val onBoardingLevelsSelectSource: OnBoardingLevelsSelectSource,
    private val onBoardingLevelsConfigSource: OnBoardingLevelsConfigSource,
    private val preferencesActionSelectSource: PreferencesActionSelectSource,
    private val onBoardingPassedSource: OnBoardingPassedSource
) {
    fun getLevels(): Observable<List<LevelDTO>> {
        return onBoardingLevelsGetSource.getLevels()
    }

    fun getSelectedLevel(): Observable<String> {
        // An error from getSelected itself is not caught here; only a failed profile lookup is
        // replaced. For example, an item of "lessons" calls updateSelectedItem(3), then
        // updatePassed, then emits the level id.
        return onBoardingLevelsSelectSource.getSelected().concatMap { levelId ->
            onBoardingLevelsConfigSource
                .getGameProfileItem(levelId)
                // Fall back to the game action when the level has no profile item
                .onErrorReturn { GAME_VALUE }
                .concatMap { id ->
                    when (id) {
                        // Any value other than LESSONS_VALUE, including GAME_VALUE from the
                        // fallback, selects item 2.
                        LESSONS_VALUE -> preferencesActionSelectSource.updateSelectedItem(3)
                        else -> preferencesActionSelectSource.updateSelectedItem(2)
                    }
                }
                .concatMap { onBoardingPassedSource.updatePassed() }
                .map { levelId }
        }
    }

    fun selectLevel(id: String): Observable<Unit> {
        return onBoardingLevelsSelectSource.select(id)
    }

    companion object {
        /**
         * GAME_VALUE is the fallback profile item; LESSONS_VALUE is the one value checked against
         * it.
         */
        const val GAME_VALUE = "game"
        const val LESSONS_VALUE = "lessons"
    }
}
