/*
 * Combines the stored updated flag and the stored updating state into one Boolean stream.
 * Observable.zip pairs their emissions by position and passes each pair to IsUpdatedCombiner, so a
 * value appears only after both sources have emitted.
 */
package ru.fenranor.lingo.game_choose_games.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource

import rx.Observable

@ViewScope
class IsContentUpdatedUseCase @Inject constructor(
    private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource,
    private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource
) {

    /**
     * False only while a newer content is installed but its images are not unpacked yet.
     */
    fun isUpdated(): Observable<Boolean> = Observable.zip(
        preferencesIsUpdatedSource.isUpdated(),
        preferencesUpdatingStateSource.getUpdatingState(),
        { isUpdated, state -> IsUpdatedCombiner(isUpdated, state) }
    )
}
