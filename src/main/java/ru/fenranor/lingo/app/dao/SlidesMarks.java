/*
 * Holds one mark a user gave to a card, word or phrase in one dictionary language, content type
 * and scenario, together with the mark and the second it was set. The nullable Long id stays null
 * until an insert, when SlidesMarksDao writes the SQLite row id back. User, language, slide,
 * content and scenario are unique together in that table, so each combination has at most one row.
 * No field carries the Gson Expose marker.
 */
package ru.fenranor.lingo.app.dao;

public class SlidesMarks {
    //local autoincrement id
    private Long id;

    //user id
    private long _user;

    //dictionary language
    private long _language;

    //card, word or phrase id
    private long _slide;

    //content type (LearnContent)
    private int content;

    //scenario id
    private int scenario;

    //mark (Marks)
    private int mark;

    //seconds, when the mark was set
    private int timestamp;

    public SlidesMarks() {
    }

    /**
     * Parameters follow the table's column order, which readEntity relies on when it builds an
     * object from a cursor.
     */
    public SlidesMarks(Long id, long _user, long _language, long _slide, int content, int scenario, int mark, int timestamp) {
        this.id = id;
        this._user = _user;
        this._language = _language;
        this._slide = _slide;
        this.content = content;
        this.scenario = scenario;
        this.mark = mark;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_user() {
        return this._user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public long get_language() {
        return this._language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public long get_slide() {
        return this._slide;
    }

    public void set_slide(long _slide) {
        this._slide = _slide;
    }

    public int getContent() {
        return this.content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public int getScenario() {
        return this.scenario;
    }

    public void setScenario(int scenario) {
        this.scenario = scenario;
    }

    public int getMark() {
        return this.mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
