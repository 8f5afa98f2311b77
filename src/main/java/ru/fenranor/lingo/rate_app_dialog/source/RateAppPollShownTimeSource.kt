package ru.fenranor.lingo.rate_app_dialog.source

import rx.Observable

/**
 * When the rate-app prompt was first shown, in milliseconds; 0 when it never was.
 */
interface RateAppPollShownTimeSource {
    val shownTime: Observable<Long>

    /**
     * Stored as given; pass milliseconds so shownTime keeps its unit.
     */
    fun setShownTime(time: Long): Observable<Unit>
}
