package ru.fenranor.lingo.remind_job

import java.util.Calendar

import javax.inject.Inject

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource

import rx.Observable

@ViewScope
class RemindJobUseCase @Inject constructor(
        private val preferencesRemindSource: PreferencesRemindSource
) {
    /**
     * Whether today is one of the chosen reminder days. The day's position counts from Monday (0)
     * to Sunday (6), the order of the day bits.
     */
    fun isRemindDay(): Observable<Boolean> {
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7: Monday 2 gives (2 + 5) % 7 = 0, and Sunday
        // 1 gives 6.
        val position = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7
        return preferencesRemindSource.isRemindDayAdded(Utils.getDayOfWeek(position))
    }
}
