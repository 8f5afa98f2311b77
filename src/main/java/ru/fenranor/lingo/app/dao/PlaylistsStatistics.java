/*
 * Holds one row of per-user playlist progress: user, dictionary language, content type and
 * playlist identify the row, while progress and gameStatus carry the result. The id is a nullable
 * Long, so a new object can be inserted without one and receive the SQLite row id;
 * PlaylistsStatisticsDao reads and writes every field through the accessors below. No field
 * carries the Gson Expose marker, so a Gson set to require it skips them all.
 */
package ru.fenranor.lingo.app.dao;

public class PlaylistsStatistics {
    //local autoincrement id
    private Long id;

    //user id
    private long _user;

    //dictionary language
    private long _language;

    //content type (LearnContent)
    private int content;

    //playlist id
    private long _playlist;

    //progress, percent
    private int progress;

    //last game on the playlist: 1 won, -1 lost, 0 none
    private int gameStatus;

    public PlaylistsStatistics() {
    }

    /**
     * Argument order matches the column order readEntity uses, which passes a null id when the key
     * column is NULL.
     */
    public PlaylistsStatistics(Long id, long _user, long _language, int content, long _playlist, int progress, int gameStatus) {
        this.id = id;
        this._user = _user;
        this._language = _language;
        this.content = content;
        this._playlist = _playlist;
        this.progress = progress;
        this.gameStatus = gameStatus;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_user() {
        return this._user;
    }

    public void set_user(long _user) {
        this._user = _user;
    }

    public long get_language() {
        return this._language;
    }

    public void set_language(long _language) {
        this._language = _language;
    }

    public int getContent() {
        return this.content;
    }

    public void setContent(int content) {
        this.content = content;
    }

    public long get_playlist() {
        return this._playlist;
    }

    public void set_playlist(long _playlist) {
        this._playlist = _playlist;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getGameStatus() {
        return this.gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }
}
