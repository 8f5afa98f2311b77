/*
 * Holds one card's picture: a key the caller sets and the picture's file name, which may be null.
 * Both fields carry the Gson Expose marker and are bound and read by SlidesDao.
 */
package ru.fenranor.lingo.app.dao;

public class Slides {
    //card id
    @com.google.gson.annotations.Expose private long _id;

    //picture file name in the image store
    @com.google.gson.annotations.Expose private String filename;

    public Slides() {
    }

    public Slides(long _id, String filename) {
        this._id = _id;
        this.filename = filename;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
}
