/*
 * Holds one language: a numeric id, a short code and a display name, all marked with Gson's
 * @Expose so a Gson instance limited to exposed fields serializes and fills each of them;
 * accessors pass values through unchanged.
 */
package ru.fenranor.lingo.app.dao;

public class Languages {
    //language id
    @com.google.gson.annotations.Expose private long _id;

    //language code, e.g. "en"
    @com.google.gson.annotations.Expose private String code;

    //language name
    @com.google.gson.annotations.Expose private String name;

    public Languages() {
    }

    public Languages(long _id, String code, String name) {
        this._id = _id;
        this.code = code;
        this.name = name;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
