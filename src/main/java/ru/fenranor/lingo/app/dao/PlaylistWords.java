/*
 * Holds one link row of PLAYLIST_WORDS, tying playlist _playlist to word _word; PlaylistWordsDao
 * reads and writes it.
 */
package ru.fenranor.lingo.app.dao;

public class PlaylistWords {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //playlist id
    @com.google.gson.annotations.Expose private long _playlist;

    //item id
    @com.google.gson.annotations.Expose private long _word;

    /**
     * Leaves id null so the DAO's insert gets a generated key.
     */
    public PlaylistWords() {
    }

    /**
     * Argument order matches the columns that readEntity reads by position.
     */
    public PlaylistWords(Long id, long _playlist, long _word) {
        this.id = id;
        this._playlist = _playlist;
        this._word = _word;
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

    public long get_word() {
        return this._word;
    }

    public void set_word(long _word) {
        this._word = _word;
    }
}
