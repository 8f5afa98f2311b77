/*
 * Plain holder for one cached playlist row: a nullable local id plus content type, playlist,
 * category and language ids, a display name, an android access marker and an item count.
 * FastPlaylistsDao builds it through the full constructor when reading a cursor, refreshes it
 * through the setters, and reads it back through the getters when binding statements. The id stays
 * null until the row is inserted, when the DAO writes the generated row id into it.
 */
package ru.fenranor.lingo.app.dao;

public class FastPlaylists {
    //local autoincrement id
    private Long id;

    //content type (LearnContent)
    private int _content;

    //playlist id
    private long _playlist;

    //category id
    private long _category;

    //language of the name
    private long _language;

    //playlist name
    private String name;

    //access on android: "paid" or free
    private String android;

    //items in the playlist
    private long count;

    public FastPlaylists() {
    }

    /**
     * Argument order matches the column order 0..7 that FastPlaylistsDao.readEntity passes in;
     * swapping two long parameters would still compile but put values in the wrong fields.
     */
    public FastPlaylists(Long id, int _content, long _playlist, long _category, long _language, String name, String android, long count) {
        this.id = id;
        this._content = _content;
        this._playlist = _playlist;
        this._category = _category;
        this._language = _language;
        this.name = name;
        this.android = android;
        this.count = count;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int get_content() {
        return this._content;
    }

    public void set_content(int _content) {
        this._content = _content;
    }

    public long get_playlist() {
        return this._playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public long get_category() {
        return this._category;
    }

    public void set_category(long _category) {
        this._category = _category;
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

    public String getAndroid() {
        return this.android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
