/*
 * Holds one downloaded content set as a single value: the playlists, slides, words and phrases
 * JSON objects together with the version they belong to, all fixed once in the constructor.
 */
package ru.fenranor.lingo.app.api.models;

import ru.fenranor.lingo.app.api.JsonDataBase;

/**
 * One whole content set (the four JSON files) and its version.
 */
public class FullUpdate {
    /**
     * The version of this set; none of the five fields is checked here for null or range.
     */
    public final long timestamp;
    public final JsonDataBase.PlaylistsJson playlistsJson;
    public final JsonDataBase.SlidesJson slidesJson;
    public final JsonDataBase.WordsJson wordsJson;
    public final JsonDataBase.PhrasesJson phrasesJson;

    public FullUpdate(long timestamp, JsonDataBase.PlaylistsJson playlistsJson, JsonDataBase.SlidesJson slidesJson,
                      JsonDataBase.WordsJson wordsJson, JsonDataBase.PhrasesJson phrasesJson) {
        this.timestamp = timestamp;
        this.playlistsJson = playlistsJson;
        this.slidesJson = slidesJson;
        this.wordsJson = wordsJson;
        this.phrasesJson = phrasesJson;
    }
}
