/*
 * Reads the reminder's days, hour and minute from the preferences source and combines them into
 * one value; new times are passed straight through to the source.
 */
package ru.fenranor.lingo.remind

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.model.RemindDTO
import ru.fenranor.lingo.remind.source.PreferencesRemindSource

import rx.Observable

@ViewScope
class RemindUseCase @Inject constructor(
        private val preferencesRemindSource: PreferencesRemindSource
) {
    /**
     * zip pairs the three streams' values by index, so each result needs one value from each
     * stream; if any of them completes without a value, no result is emitted.
     */
    fun getRemindInfo(): Observable<RemindDTO> =
            Observable.zip(preferencesRemindSource.remindDays,
                    preferencesRemindSource.remindHours,
                    preferencesRemindSource.remindMinutes,
                    { days, hours, minutes -> RemindInfoMapper(days, hours, minutes) })

    fun setRemindTime(hours: Int, minutes: Int): Observable<Unit> =
            preferencesRemindSource.setRemindTime(hours, minutes)
}
