/*
 * Holds two long values, count and known, set once in the constructor and read through getters.
 */
package ru.fenranor.lingo.app.events;

public class YourProgressEvent {
    private long count;
    private long known;

    public YourProgressEvent(long count, long known) {
        this.count = count;
        this.known = known;
    }

    public long getCount() {
        return count;
    }

    public long getKnown() {
        return known;
    }
}
