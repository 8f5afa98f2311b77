/*
 * Rows of the rating tables; Best and Tournament group lists of these rows under the server's
 * period keys.
 */
package ru.fenranor.lingo.game.game.model;

import java.util.List;

/**
 * One row of a rating table.
 */
public class Rating {
    public int position;
    public String name;
    public int wins;
    public int fails;
    public int points;
    public String flag;

    /**
     * One list of rows for each of day, week, month and total.
     */
    public static class Best {
        public List<Rating> day;
        public List<Rating> week;
        public List<Rating> month;
        public List<Rating> total;
    }

    /**
     * Lists for this week, the previous week, the month and the season.
     */
    public static class Tournament {
        public List<Rating> this_week;
        public List<Rating> prev_week;
        public List<Rating> month;
        public List<Rating> season;
    }
}
