/*
 * Holds a points total as a long, set once and read through its getter.
 */
package ru.fenranor.lingo.app.events;

public class PointsEvent {
    private long points;


    public PointsEvent(long points) {
        this.points = points;
    }

    public long getPoints() {
        return points;
    }
}
