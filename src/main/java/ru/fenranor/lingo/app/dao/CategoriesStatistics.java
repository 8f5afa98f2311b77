/*
 * Plain data holder for one row of per-category progress: the user, dictionary language, content
 * type and category it counts, a progress value, and a local id that stays null until the row is
 * inserted.
 */
package ru.fenranor.lingo.app.dao;

public class CategoriesStatistics {
    //local autoincrement id
    private Long id;

    //user id
    private long _user;

    //dictionary language
    private long _language;

    //content type (LearnContent)
    private int content;

    //category id
    private long _category;

    //progress, percent
    private int progress;

    public CategoriesStatistics() {
    }

    /**
     * Argument order is the table's column order, which CategoriesStatisticsDao.readEntity relies
     * on when it builds objects from a cursor.
     */
    public CategoriesStatistics(Long id, long _user, long _language, int content, long _category, int progress) {
        this.id = id;
        this._user = _user;
        this._language = _language;
        this.content = content;
        this._category = _category;
        this.progress = progress;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Set by the DAO after insert; leaving it null on a new object lets the database assign the
     * next id.
     */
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

    public long get_category() {
        return this._category;
    }

    public void set_category(long _category) {
        this._category = _category;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
