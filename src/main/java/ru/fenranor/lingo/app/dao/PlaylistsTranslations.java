/*
 * Holds one name of a playlist in one language, keyed by a nullable local id that SQLite assigns
 * on insert. Playlist and language are unique together in the table PlaylistsTranslationsDao
 * creates, so each playlist has at most one stored name per language. All four fields carry the
 * Gson Expose marker.
 */
package ru.fenranor.lingo.app.dao;

public class PlaylistsTranslations {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //owner id
    @com.google.gson.annotations.Expose private long _playlist;

    //language of the text
    @com.google.gson.annotations.Expose private long _language;

    //text in that language
    @com.google.gson.annotations.Expose private String name;

    public PlaylistsTranslations() {
    }

    /**
     * Argument order follows the column order readEntity reads from the cursor.
     */
    public PlaylistsTranslations(Long id, long _playlist, long _language, String name) {
        this.id = id;
        this._playlist = _playlist;
        this._language = _language;
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_playlist() {
        return this._playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public long get_language() {
        return this._language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
