/*
 * Links reminder-day positions shown to the user with the bit flags stored in preferences,
 * converting each position with Utils.getDayOfWeek.
 */
package ru.fenranor.lingo.remind_day

import javax.inject.Inject

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSource
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSource

import rx.Observable

@ViewScope
class RemindDayUseCase @Inject constructor(
		private val preferencesRemindSource: PreferencesRemindSource,
		private val remindDayTitlesSource: RemindDayTitlesSource
){
	fun addRemindDay(day: Int): Observable<Unit> =
		preferencesRemindSource.addRemindDay(Utils.getDayOfWeek(day))

	fun removeRemindDay(day: Int): Observable<Unit> =
		preferencesRemindSource.removeRemindDay(Utils.getDayOfWeek(day))

	/**
	 * Pairs each title with its index, so titles [A, B] become (A, 0) and (B, 1), then each pair
	 * becomes RemindDaysDTO(title, index, added). concatMap keeps the titles in order, and toList
	 * emits a single list only after every lookup completes.
	 */
	fun getRemindDays() : Observable<List<RemindDaysDTO>> =
			remindDayTitlesSource.getTitles()
					.concatMap { titles -> Observable.zip(
							Observable.from(titles),
							Observable.range(0,titles.size),
							{ title, position -> Pair(title, position) }
					) }
					.concatMap { pair ->
						preferencesRemindSource.isRemindDayAdded(Utils.getDayOfWeek(pair.second))
								.map { added -> RemindDaysDTO(pair.first, pair.second, added) }
					}
					.toList()
}
