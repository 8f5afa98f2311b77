/*
 * Plain data holder for one FAST_CATEGORIES row. Its eight fields match the table's columns one
 * for one. FastCategoriesDao fills an instance either through the full constructor or through the
 * setters, and writes the row id back after an insert.
 */
package ru.fenranor.lingo.app.dao;

public class FastCategories {
    //local autoincrement id
    private Long id;

    //content type (LearnContent)
    private int content;

    //category id
    private long _category;

    //access on android: "paid" or free
    private String android;

    //category picture
    private String image;

    //language of the name
    private long _language;

    //category name
    private String name;

    //items in the category's playlists
    private long count;

    /**
     * Leaves id null, so inserting this object lets SQLite assign an autoincrement key, which the
     * DAO then stores into id.
     */
    public FastCategories() {
    }

    /**
     * Parameter order matches columns 0 to 7, the same order readEntity passes cursor values in.
     * Swapping _category and _language would still compile because both are long, but every row
     * would be mapped wrongly without any error.
     */
    public FastCategories(Long id, int content, long _category, String android, String image, long _language, String name, long count) {
        this.id = id;
        this.content = content;
        this._category = _category;
        this.android = android;
        this.image = image;
        this._language = _language;
        this.name = name;
        this.count = count;
    }

    /**
     * A null id means the row has not been stored yet. The DAO's hasKey checks exactly this.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getAndroid() {
        return this.android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public long getCount() {
        return this.count;
    }

    public void setCount(long count) {
        this.count = count;
    }
}
