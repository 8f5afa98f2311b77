/*
 * Holds one translated name of a phrase category: a nullable local id, the owning category id, the
 * language id and the text. PhrasesCategoriesTranslationsDao reads and writes it, and
 * PhrasesCategories.getTranslations returns lists of it for its own _id. All fields, id included,
 * are exposed to Gson.
 */
package ru.fenranor.lingo.app.dao;

public class PhrasesCategoriesTranslations {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //owner id
    @com.google.gson.annotations.Expose private long _category;

    //language of the text
    @com.google.gson.annotations.Expose private long _language;

    //text in that language
    @com.google.gson.annotations.Expose private String name;

    public PhrasesCategoriesTranslations() {
    }

    /**
     * Argument order matches the column order the DAO reads: id, category, language, name.
     */
    public PhrasesCategoriesTranslations(Long id, long _category, long _language, String name) {
        this.id = id;
        this._category = _category;
        this._language = _language;
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
