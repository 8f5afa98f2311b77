/*
 * Holds one row of lesson statistics: user, language, lesson and scenario ids, start and stop
 * timestamps, response time, points, phrase counters, a result code and an upload flag.
 * LessonsStatsDao builds instances through the full constructor in column order and refreshes them
 * through the setters, treating a null id as not yet inserted. getLevel turns a points total into
 * a level with doubling thresholds. hash builds a digest from the user id, points and stop time.
 */
package ru.fenranor.lingo.app.dao;

import ru.fenranor.lingo.Utils;
import ru.fenranor.lingo.app.Controller;

public class LessonsStats {
    //local autoincrement id
    private Long id;

    /**
     * Ids of the owning user and language; stored in NOT NULL columns, so an object on which they
     * were never set is saved with 0.
     */
    private long _user;

    private long _language;

    //lesson id
    private int content;

    //scenario id
    private int scenario;

    //timestamp, when we start process
    private int timeStart;

    //timestamp, when we stop process
    private int timeStop;

    //total time of response
    private int time;

    //balls for answer
    private int balls;

    //known phrases count
    private int known;

    //repeat phrases count
    private int repeat;

    //viewed phrases count
    private int viewed;

    //result of scenario processing
    private int finished;

    //flag of uploaded sync status
    private int uploaded;

    /**
     * Leaves id null, so the DAO treats the object as not yet inserted.
     */
    public LessonsStats() {
    }

    /**
     * Parameter order matches columns 0 to 13, which LessonsStatsDao.readEntity relies on.
     */
    public LessonsStats(Long id, long _user, long _language, int content,
            int scenario, int timeStart, int timeStop, int time, int balls,
            int known, int repeat, int viewed, int finished, int uploaded) {
        this.id = id;
        this._user = _user;
        this._language = _language;
        this.content = content;
        this.scenario = scenario;
        this.timeStart = timeStart;
        this.timeStop = timeStop;
        this.time = time;
        this.balls = balls;
        this.known = known;
        this.repeat = repeat;
        this.viewed = viewed;
        this.finished = finished;
        this.uploaded = uploaded;
    }

    /**
     * Returns level 0 below 100 points. From 100 up, the level is floor(log2(l / 100)) + 1, with
     * the integer division done first, so each level needs twice the points of the one before. For
     * example, 99 gives 0, 100 and 199 give 1, 350 gives 2 (350/100 = 3, and log2 3 truncates to
     * 1), and 400 gives 3.
     */
    public static int getLevel(int l) {
        if(l <= 0){
            return 0;
        }
        if(l < 100){
            return 0;
        }else {
            int level = (log(l/100,2)+1);

            if (level<0)
                return 0;

            return level;
        }
    }

    private static int log(int x, int base)
    {
        // The cast truncates toward zero, so log(3, 2) is 1; getLevel only passes values of 1 or
        // more.
        return (int) (Math.log(x) / Math.log(base));
    }

    public int getBalls() {
        return this.balls;
    }

    public int getContent() {
        return this.content;
    }

    public int getFinished() {
        return this.finished;
    }

    public Long getId() {
        return this.id;
    }

    public int getKnown() {
        return this.known;
    }

    public int getRepeat() {
        return this.repeat;
    }

    public int getScenario() {
        return this.scenario;
    }

    public int getTime() {
        return this.time;
    }

    public int getTimeStart() {
        return this.timeStart;
    }

    public int getTimeStop() {
        return this.timeStop;
    }

    public int getUploaded() {
        return this.uploaded;
    }

    public int getViewed() {
        return this.viewed;
    }

    public long get_language() {
        return this._language;
    }

    public long get_user() {
        return this._user;
    }

    public String hash() {
        // Returns an empty result unless there are points and the user is registered; both
        // conditions must hold to get a digest.
        if (balls != 0 && Controller.getInstance().auth.isRegistered()) {
            // The leading "" literal turns every + into string concatenation. For example, user 42
            // with 15 balls and timeStop 1000 gives "42151000" followed by the fixed suffix before
            // hashing.
            return Utils.md5("" + Controller.getInstance().auth.getUserId() + balls + timeStop + "SALT_PLACEHOLDER");
        } else {
            return "";
        }
    }

    public void setBalls(int balls) {
        this.balls = balls;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKnown(int known) {
        this.known = known;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setTimeStart(int timeStart) {
        this.timeStart = timeStart;
    }

    public void setTimeStop(int timeStop) {
        this.timeStop = timeStop;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    private static final String TAG = LessonsStats.class.toString();

}
