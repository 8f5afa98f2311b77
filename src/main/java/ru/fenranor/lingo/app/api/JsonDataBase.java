/*
 * Gson targets for the four content files: FullUpdate carries one object of each class, and
 * PrepareDatabase.makeFullUpdate writes each list into the table of its entity type. Gson uses the
 * field names as the JSON keys here, so renaming a field changes the key it is read from. Every
 * field carries @Expose, so each list is still read when the Gson instance is built to skip fields
 * without that annotation.
 */
package ru.fenranor.lingo.app.api;

import com.google.gson.annotations.Expose;

import java.util.List;

import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.CategoriesTranslations;
import ru.fenranor.lingo.app.dao.Languages;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslations;
import ru.fenranor.lingo.app.dao.Phrases;
import ru.fenranor.lingo.app.dao.PhrasesPlaylists;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsTranslations;
import ru.fenranor.lingo.app.dao.PhrasesTranslations;
import ru.fenranor.lingo.app.dao.PlaylistPhrases;
import ru.fenranor.lingo.app.dao.PlaylistSlides;
import ru.fenranor.lingo.app.dao.PlaylistWords;
import ru.fenranor.lingo.app.dao.Playlists;
import ru.fenranor.lingo.app.dao.PlaylistsTranslations;
import ru.fenranor.lingo.app.dao.Slides;
import ru.fenranor.lingo.app.dao.SlidesTranslations;
import ru.fenranor.lingo.app.dao.Words;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslations;
import ru.fenranor.lingo.app.dao.WordsPlaylists;
import ru.fenranor.lingo.app.dao.WordsPlaylistsTranslations;
import ru.fenranor.lingo.app.dao.WordsTranslations;

/**
 * The four content files (assets at first run, the update service later): each key holds the
 * rows of one table, each row in the table's entity form.
 */
public class JsonDataBase {

    /** playlists2.json / get_update_v2: languages, categories, playlists and their links. */
    public static class PlaylistsJson {
        /**
         * A key missing from the JSON leaves its list null. PrepareDatabase.replace then deletes
         * that table's rows and inserts nothing, so the table ends up empty rather than keeping
         * its old rows.
         */
        @Expose public List<Languages> languages;
        @Expose public List<Categories> categories;
        @Expose public List<CategoriesTranslations> categories_translations;
        @Expose public List<Playlists> playlists;
        @Expose public List<PlaylistsTranslations> playlists_translations;
        @Expose public List<PlaylistSlides> playlists_slides;
        @Expose public List<WordsCategories> words_categories;
        @Expose public List<WordsCategoriesTranslations> words_categories_translations;
        @Expose public List<WordsPlaylists> words_playlists;
        @Expose public List<WordsPlaylistsTranslations> words_playlists_translations;
        /**
         * playlists_words and playlists_phrases are the link rows that makeFastPlaylists counts
         * per playlist to fill the COUNT column of FAST_PLAYLISTS.
         */
        @Expose public List<PlaylistWords> playlists_words;
        @Expose public List<PhrasesCategories> phrases_categories;
        @Expose public List<PhrasesCategoriesTranslations> phrases_categories_translations;
        @Expose public List<PhrasesPlaylists> phrases_playlists;
        @Expose public List<PhrasesPlaylistsTranslations> phrases_playlists_translations;
        @Expose public List<PlaylistPhrases> playlists_phrases;
    }

    /** slides.json / get_slides_v2. */
    public static class SlidesJson {
        /**
         * Written in the same transaction as the playlist lists, after them, so a failure anywhere
         * rolls back every table together.
         */
        @Expose public List<Slides> slides;
        @Expose public List<SlidesTranslations> slides_translations;
    }

    /** words.json / get_words_v2. */
    public static class WordsJson {
        /**
         * Replaced after the slide tables and before the phrase tables, all inside one
         * transaction.
         */
        @Expose public List<Words> words;
        @Expose public List<WordsTranslations> words_translations;
    }

    /** phrases.json / get_phrases_v2. */
    public static class PhrasesJson {
        /**
         * Phrases and their translations are the last tables written before the session cache is
         * cleared and the fast tables are rebuilt.
         */
        @Expose public List<Phrases> phrases;
        @Expose public List<PhrasesTranslations> phrases_translations;
    }
}
