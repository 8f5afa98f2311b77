/*
 * Holds one translation of a word into a language: the word it belongs to, the language, the text
 * and an optional transcription, plus a local id that is null until the row is inserted. Every
 * field carries Gson's Expose mark, so a Gson that requires the mark still reads and writes all
 * five.
 */
package ru.fenranor.lingo.app.dao;

public class WordsTranslations {
    //local autoincrement id
    @com.google.gson.annotations.Expose private Long id;

    //owner id
    @com.google.gson.annotations.Expose private long _word;

    //language of the text
    @com.google.gson.annotations.Expose private long _language;

    //text in that language
    @com.google.gson.annotations.Expose private String name;

    //transcription
    @com.google.gson.annotations.Expose private String transcription;

    public WordsTranslations() {
    }

    /**
     * Used by the DAO when loading a row; id, name and transcription may each be null.
     */
    public WordsTranslations(Long id, long _word, long _language, String name, String transcription) {
        this.id = id;
        this._word = _word;
        this._language = _language;
        this.name = name;
        this.transcription = transcription;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long get_word() {
        return this._word;
    }

    public void set_word(long _word) {
        this._word = _word;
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

    public String getTranscription() {
        return this.transcription;
    }

    public void setTranscription(String transcription) {
        this.transcription = transcription;
    }
}
