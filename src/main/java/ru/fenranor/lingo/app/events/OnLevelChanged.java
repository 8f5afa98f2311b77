/*
 * Holds a new level id and the previous level id, both in public fields that can be changed.
 */
package ru.fenranor.lingo.app.events;

public class OnLevelChanged {
    public int levelId;
    public int predLevelId;
    public OnLevelChanged(final int level, final int predlevelId){
        this.levelId = level;
        this.predLevelId = predlevelId;
    }
}
