/*
 * Provides, through Dagger, a PreferencesRemindSource whose reminder settings all live in
 * PreferencesClient. Reminder days are one integer bit mask under a single key. Adding or removing
 * a day reads that mask and writes the changed mask back inside concatMap, so the write always
 * follows the read. The reminder time is written as one SetRemindTime command and read back as
 * separate hour and minute values.
 */
package ru.fenranor.lingo.remind.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.PreferencesClient
import rx.Observable

@Module
class PreferencesRemindSourceImpl {

	@Provides
	fun providePreferencesRemindSource(
			preferencesClient: PreferencesClient
	): PreferencesRemindSource = object : PreferencesRemindSource {

		// Remind days are stored as a bit mask of day flags
		override fun isRemindDayAdded(day: Int): Observable<Boolean> =
				getRemindDays().map { days -> days and day > 0 }

		// Sets the day's bit and keeps the others; for example, a mask of 0b0010 with day 0b1000
		// is stored as 0b1010.
		override fun addRemindDay(day: Int): Observable<Unit> =
				getRemindDays().concatMap { days -> preferencesClient.put("PREF_REMIND_EVERY", days or day) }

		// Clears only the day's bit; for example, 0b1010 with day 0b1000 becomes 0b0010.
		override fun removeRemindDay(day: Int): Observable<Unit> =
				getRemindDays().concatMap { days -> preferencesClient.put("PREF_REMIND_EVERY", days and day.inv()) }

		// Returns 10 when nothing has been stored yet, and that value seeds the first add or
		// remove.
		override fun getRemindDays(): Observable<Int> = preferencesClient.get("PREF_REMIND_EVERY", 10)

		override fun setRemindTime(hours: Int, minutes: Int): Observable<Unit> =
				preferencesClient.execute(SetRemindTime(hours, minutes))

		override fun getRemindHours(): Observable<Int> = preferencesClient.get("PREF_REMIND_HOUR", 20)

		override fun getRemindMinutes(): Observable<Int> = preferencesClient.get("PREF_REMIND_MINUTE", 25)
	}
}
