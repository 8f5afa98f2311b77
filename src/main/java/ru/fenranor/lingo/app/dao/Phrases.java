/*
 * Holds just a phrase id, exposed to Gson; PhrasesDao stores it as the single PHRASES column.
 */
package ru.fenranor.lingo.app.dao;

public class Phrases {
    //phrase id
    @com.google.gson.annotations.Expose private long _id;

    public Phrases() {
    }

    public Phrases(long _id) {
        this._id = _id;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
