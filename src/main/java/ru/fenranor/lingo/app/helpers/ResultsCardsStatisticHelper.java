package ru.fenranor.lingo.app.helpers;

import java.util.Calendar;

/**
 * Start of a statistics period as a timestamp in seconds, the unit GRADES and SLIDES_MARKS keep.
 */
public class ResultsCardsStatisticHelper {

    /**
     * 1 today, 2 this week (from Monday), 3 this month, anything else all time (0); each starts at
     * local midnight.
     */
    public int newGetPeriod(int period) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        switch (period) {
            case 1:
                break;
            case 2:
                // days since Monday: Monday 0 ... Sunday 6
                calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
                break;
            case 3:
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
            default:
                return 0;
        }
        return (int) (calendar.getTimeInMillis() / 1000);
    }
}
