/*
 * Dagger module that provides weekday titles from the daysToRemind string array; fromCallable
 * defers the resource read until subscription, so the read runs on the subscribing thread.
 */
package ru.fenranor.lingo.remind_day.source

import android.content.Context
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.R
import rx.Observable

@Module
class RemindDayTitlesSourceImpl {

    @Provides
    fun provideRemindDayTitlesSource(context: Context): RemindDayTitlesSource = object : RemindDayTitlesSource {
        override fun getTitles(): Observable<List<String>> =
                Observable.fromCallable { context.resources.getStringArray(R.array.daysToRemind).toList() }
    }
}
