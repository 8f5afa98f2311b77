package ru.fenranor.lingo.app.helpers;

import java.util.Calendar;
import java.util.List;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.model.GradesEnum;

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
        // Midnight in the device's default time zone; the day changes below keep this time.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Week example: DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so Wednesday (4) gives (4 +
        // 5) % 7 = 2 days back and Sunday (1) gives 6.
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

    /**
     * The grade of a list of results: the mean of their percentages (0 for no results), shown in
     * the grading system of the current dictionary language.
     */
    public static class AverageGradeHelper {
        public static int getImage(List<Grades> grades) {
            int sum = 0;
            for (Grades grade : grades) {
                sum += grade.getGrade();
            }
            // Integer mean, truncated: grades 70 and 85 give 155 / 2 = 77. The inner max avoids
            // dividing by zero.
            int average = Math.max(sum / Math.max(grades.size(), 1), 0);
            return GradesEnum.fromInt(average).getImage(Controller.getInstance().getSettings().getDictionaryId());
        }
    }
}
