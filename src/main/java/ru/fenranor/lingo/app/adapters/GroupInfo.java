package ru.fenranor.lingo.app.adapters;

import ru.fenranor.lingo.model.GradesEnum;

/**
 * One tile of the category or playlist grid: a category or playlist of one content type with the
 * user's progress in it.
 */
public class GroupInfo {
    /** category or playlist id */
    public int id;
    /** name in the UI language */
    public String name;
    /** image URI for Picasso */
    public String path;
    /** access of the group: "free" or "paid" */
    public String content;
    /** 0..100 */
    public int progress;
    /**
     * Stays NO until a test grade is found; a category tile gets one only when every playlist in
     * it is graded.
     */
    public GradesEnum grade = GradesEnum.NO;
    /** last online game on the playlist: -1 lost, 0 none, 1 won */
    public int gameStatus;
    /** the fast tables disagree with the content tables for this category */
    public boolean needsUpdate;
}
