/*
 * Holds one link row of PLAYLIST_SLIDES, tying playlist _playlist to slide _slide;
 * PlaylistSlidesDao reads and writes it.
 */
package ru.fenranor.lingo.app.dao;

public class PlaylistSlides {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //playlist id
    @com.google.gson.annotations.Expose private long _playlist;

    //item id
    @com.google.gson.annotations.Expose private long _slide;

    /**
     * The key stays null until an insert through the DAO sets it.
     */
    public PlaylistSlides() {
    }

    /**
     * Arguments follow the column order readEntity passes them in.
     */
    public PlaylistSlides(Long id, long _playlist, long _slide) {
        this.id = id;
        this._playlist = _playlist;
        this._slide = _slide;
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

    public long get_slide() {
        return this._slide;
    }

    public void set_slide(long _slide) {
        this._slide = _slide;
    }
}
