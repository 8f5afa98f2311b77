/*
 * Holds one grade record: language, content type, scenario, module, playlist and user ids, a
 * timestamp, an upload flag and the grade value, plus a nullable local id. Every field except _id
 * carries Gson's @Expose, so a Gson instance built to honour only exposed fields writes and reads
 * all of them and leaves _id out. The full constructor assigns its ten arguments in declaration
 * order, and the getters and setters pass values through without checks, so the ranges noted on
 * the fields are not enforced here.
 */
package ru.fenranor.lingo.app.dao;

public class Grades {
    //local autoincrement id
    private Long _id;

    //dictionary language
    @com.google.gson.annotations.Expose private long _language;

    //content type (LearnContent)
    @com.google.gson.annotations.Expose private int content;

    //scenario id
    @com.google.gson.annotations.Expose private int scenario;

    //brainstorm module, 1..n; 0 for the other scenarios
    @com.google.gson.annotations.Expose private int module;

    //playlist id
    @com.google.gson.annotations.Expose private long _playlist;

    //user id
    @com.google.gson.annotations.Expose private long _user;

    //seconds, when the grade was set
    @com.google.gson.annotations.Expose private int timestamp;

    //1 when sent to the server
    @com.google.gson.annotations.Expose private int uploaded;

    //grade, 0..100
    @com.google.gson.annotations.Expose private int grade;

    /**
     * Leaves every field at its Java default: _id null and all numbers 0, so uploaded starts at 0.
     */
    public Grades() {
    }

    /**
     * Two adjacent int parameters such as scenario and module can be swapped by a caller without
     * any compile error, so argument order must follow the declaration order exactly.
     */
    public Grades(Long _id, long _language, int content, int scenario, int module, long _playlist, long _user, int timestamp, int uploaded, int grade) {
        this._id = _id;
        this._language = _language;
        this.content = content;
        this.scenario = scenario;
        this.module = module;
        this._playlist = _playlist;
        this._user = _user;
        this.timestamp = timestamp;
        this.uploaded = uploaded;
        this.grade = grade;
    }

    public Long get_id() {
        return this._id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long get_language() {
        return this._language;
    }

    public void set_language(long _language) {
        this._language = _language;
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

    public int getModule() {
        return this.module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public long get_playlist() {
        return this._playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public long get_user() {
        return this._user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public int getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getUploaded() {
        return this.uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
