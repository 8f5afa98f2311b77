/*
 * Holds a playlist's id, its category id and its access mark, filled by Gson through @Expose;
 * nothing in the class checks that _cat names an existing category.
 */
package ru.fenranor.lingo.app.dao;

public class WordsPlaylists {
    //playlist id
    @com.google.gson.annotations.Expose private long _id;

    //category id
    @com.google.gson.annotations.Expose private long _cat;

    //access on android: "paid" or free
    @com.google.gson.annotations.Expose private String android;

    public WordsPlaylists() {
    }

    /**
     * Arguments are taken in the order id, category, access.
     */
    public WordsPlaylists(long _id, long _cat, String android) {
        this._id = _id;
        this._cat = _cat;
        this.android = android;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long get_cat() {
        return this._cat;
    }

    public void set_cat(long _cat) {
        this._cat = _cat;
    }

    public String getAndroid() {
        return this.android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }
}
