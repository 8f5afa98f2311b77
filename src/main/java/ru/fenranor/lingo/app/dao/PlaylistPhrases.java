/*
 * Holds one link row of PLAYLIST_PHRASES, tying playlist _playlist to phrase _phrase;
 * PlaylistPhrasesDao reads and writes it.
 */
package ru.fenranor.lingo.app.dao;

public class PlaylistPhrases {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //playlist id
    @com.google.gson.annotations.Expose private long _playlist;

    //item id
    @com.google.gson.annotations.Expose private long _phrase;

    /**
     * id starts null, so an insert lets SQLite assign the key.
     */
    public PlaylistPhrases() {
    }

    /**
     * Parameter order follows the table's columns, as readEntity expects.
     */
    public PlaylistPhrases(Long id, long _playlist, long _phrase) {
        this.id = id;
        this._playlist = _playlist;
        this._phrase = _phrase;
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

    public long get_phrase() {
        return this._phrase;
    }

    public void set_phrase(long _phrase) {
        this._phrase = _phrase;
    }
}
