/*
 * Holds one life slot: a key made from a prefix and an index, the time it was used, whether it is
 * regenerating, and when it should come back. Only the constructor sets the first three fields,
 * and timeToAdd changes only through setTimeToAdd.
 */
package ru.fenranor.lingo.game.game.model;

import java.io.Serializable;
import java.util.Date;

public class Life implements Serializable {
    private static final long DEF_LONG = 0;

    private static final String LIFE_PREFIX = "LIFE_PREFIX";

    public String uKey;
    public long whenUsed;
    public boolean regeneration;
    public long timeToAdd;

    /**
     * A nonzero who marks the life as used at that moment and regenerating. Zero leaves it unused,
     * with regeneration false and timeToAdd 0. For example, new Life(0, 2) gets the key
     * LIFE_PREFIX2.
     */
    public Life(long who, int i) {
        this.uKey = LIFE_PREFIX + i;

        whenUsed = who;
        if (whenUsed != DEF_LONG)
            regeneration = true;
        else
            timeToAdd = DEF_LONG;
    }

    public long getTimeToAdd() {
        return timeToAdd;
    }

    public long getWhenUsed() {
        return whenUsed;
    }

    public boolean isRegeneration() {
        return regeneration;
    }

    public void printInfo() {
        System.out.println("life " + uKey);
        // Date takes epoch milliseconds, so whenUsed and timeToAdd are printed as such.
        System.out.println("когда использовали: " + new Date(whenUsed).toString());
        System.out.println("во сколько восстановить: " + new Date(timeToAdd).toString());
        System.out.println("regeneration: " + regeneration);
    }

    public void setTimeToAdd(long timeToAdd) {
        this.timeToAdd = timeToAdd;
    }
}
