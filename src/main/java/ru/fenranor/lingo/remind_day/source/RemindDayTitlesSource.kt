package ru.fenranor.lingo.remind_day.source

import rx.Observable

/**
 * The weekday titles from Monday to Sunday.
 */
interface RemindDayTitlesSource {
    /**
     * Seven titles are expected; a title's index is that day's position from Monday.
     */
    fun getTitles(): Observable<List<String>>
}
