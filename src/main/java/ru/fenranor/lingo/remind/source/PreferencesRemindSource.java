package ru.fenranor.lingo.remind.source;

import kotlin.Unit;
import rx.Observable;

/**
 * The reminder settings: the days (a bit per weekday, Monday 1 to Sunday 64) and the time. A Java
 * interface: callers read it both as remindHours and getRemindHours().
 */
public interface PreferencesRemindSource {
    /**
     * day is a bit value, as from Utils.getDayOfWeek.
     */
    Observable<Boolean> isRemindDayAdded(int day);

    Observable<Unit> addRemindDay(int day);

    Observable<Unit> removeRemindDay(int day);

    /**
     * All chosen days as one bit mask, e.g. Monday and Sunday give 1 + 64 = 65.
     */
    Observable<Integer> getRemindDays();

    Observable<Unit> setRemindTime(int hours, int minutes);

    Observable<Integer> getRemindHours();

    Observable<Integer> getRemindMinutes();
}
