/*
 * Holds a word id, the only field, which Gson reads through @Expose and WordsDao stores as the
 * key.
 */
package ru.fenranor.lingo.app.dao;

public class Words {
    //word id
    @com.google.gson.annotations.Expose private long _id;

    public Words() {
    }

    public Words(long _id) {
        this._id = _id;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
