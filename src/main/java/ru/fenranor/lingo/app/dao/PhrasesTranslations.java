/*
 * Holds one row of PHRASES_TRANSLATIONS, the name of phrase _phrase in language _language;
 * PhrasesTranslationsDao builds it from cursor rows and reads its getters when binding statements.
 */
package ru.fenranor.lingo.app.dao;

public class PhrasesTranslations {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //owner id
    @com.google.gson.annotations.Expose private long _phrase;

    //language of the text
    @com.google.gson.annotations.Expose private long _language;

    //text in that language
    @com.google.gson.annotations.Expose private String name;

    /**
     * Leaves id null, so an insert through the DAO gets a generated key.
     */
    public PhrasesTranslations() {
    }

    /**
     * Argument order matches the column order _id, _PHRASE, _LANGUAGE, NAME that readEntity passes
     * values in.
     */
    public PhrasesTranslations(Long id, long _phrase, long _language, String name) {
        this.id = id;
        this._phrase = _phrase;
        this._language = _language;
        this.name = name;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_phrase() {
        return this._phrase;
    }

    public void set_phrase(long _phrase) {
        this._phrase = _phrase;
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
