/*
 * Loads a whole content set into the greenDAO tables and then builds two summary tables from it.
 * makeFullUpdate wipes and refills each base table inside one transaction, clears the session's
 * entity cache, and then rebuilds the fast tables. makeFastPlaylists fills FAST_PLAYLISTS with one
 * SQL INSERT ... SELECT per content type. makeFastCategorys then sums the COUNT values from
 * FAST_PLAYLISTS, so the playlists table must be rebuilt first or the category totals come from
 * stale rows. makeDBFromAssets takes the same path, using the content bundled in the assets.
 */
package ru.fenranor.lingo.app.api;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.app.api.models.FullUpdate;
import ru.fenranor.lingo.app.dao.Categories;
import ru.fenranor.lingo.app.dao.CategoriesTranslations;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.PhrasesCategories;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslations;
import ru.fenranor.lingo.app.dao.PlaylistPhrases;
import ru.fenranor.lingo.app.dao.WordsCategories;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslations;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.splash.source.InitDBSourceImplProvided;

/**
 * Fills the content tables from a whole content set (the bundled assets or a downloaded update) and
 * builds the derived FAST_PLAYLISTS and FAST_CATEGORIES tables from them.
 */
public class PrepareDatabase {

    private static final String TAG = PrepareDatabase.class.getSimpleName();

    /** First run: the four asset files, read as InitDBSource reads them, into the database. */
    public static void makeDBFromAssets(Context context) {
        // toBlocking().single() holds the calling thread until the source emits, and it throws if
        // the source emits no item or more than one.
        makeFullUpdate(new InitDBSourceImplProvided(context).getJsonData().toBlocking().single());
    }

    /**
     * Replaces every base content table with the rows of the update in one transaction, then
     * rebuilds the fast tables.
     */
    public static void makeFullUpdate(final FullUpdate update) {
        final DaoSession session = DaoController.getInstance().getDaoSession();
        // If any replace throws, runInTx commits nothing and the exception propagates, so the old
        // content stays and the clear and the rebuilds below do not run.
        session.runInTx(() -> {
            JsonDataBase.PlaylistsJson pl = update.playlistsJson;
            replace(session.getLanguagesDao(), pl.languages);
            replace(session.getCategoriesDao(), pl.categories);
            replace(session.getCategoriesTranslationsDao(), pl.categories_translations);
            replace(session.getPlaylistsDao(), pl.playlists);
            replace(session.getPlaylistsTranslationsDao(), pl.playlists_translations);
            replace(session.getPlaylistSlidesDao(), pl.playlists_slides);
            replace(session.getWordsCategoriesDao(), pl.words_categories);
            // After deduplication only the first row for each category and language pair is
            // inserted.
            replace(session.getWordsCategoriesTranslationsDao(), uniqWCT(pl.words_categories_translations));
            replace(session.getWordsPlaylistsDao(), pl.words_playlists);
            replace(session.getWordsPlaylistsTranslationsDao(), pl.words_playlists_translations);
            replace(session.getPlaylistWordsDao(), pl.playlists_words);
            replace(session.getPhrasesCategoriesDao(), pl.phrases_categories);
            replace(session.getPhrasesCategoriesTranslationsDao(), pl.phrases_categories_translations);
            replace(session.getPhrasesPlaylistsDao(), pl.phrases_playlists);
            replace(session.getPhrasesPlaylistsTranslationsDao(), pl.phrases_playlists_translations);
            // Duplicate playlist and phrase pairs are dropped before the insert, so only the first
            // row for each pair is stored.
            replace(session.getPlaylistPhrasesDao(), uniq(pl.playlists_phrases));
            replace(session.getSlidesDao(), update.slidesJson.slides);
            replace(session.getSlidesTranslationsDao(), update.slidesJson.slides_translations);
            replace(session.getWordsDao(), update.wordsJson.words);
            replace(session.getWordsTranslationsDao(), update.wordsJson.words_translations);
            replace(session.getPhrasesDao(), update.phrasesJson.phrases);
            replace(session.getPhrasesTranslationsDao(), update.phrasesJson.phrases_translations);
        });
        // entities cached from the old content must not outlive it
        session.clear();
        // This must run before makeFastCategorys, because the category counts are read from the
        // rows inserted here.
        makeFastPlaylists();
        makeFastCategorys();
    }

    /**
     * The delete comes first, so rows missing from the update do not survive. Within one list,
     * insertOrReplace lets a later row with the same key overwrite an earlier one.
     */
    private static <T> void replace(AbstractDao<T, ?> dao, List<T> rows) {
        dao.deleteAll();
        if (rows != null) {
            dao.insertOrReplaceInTx(rows);
        }
    }

    /** The same playlist/phrase link can come twice in the server data; the first one is kept. */
    public static List<PlaylistPhrases> uniq(List<PlaylistPhrases> links) {
        // LinkedHashMap keeps the input order of the first occurrences. The "_" separator keeps
        // pairs apart: playlist 1 with phrase 23 gives "1_23", and playlist 12 with phrase 3 gives
        // "12_3". An empty input returns an empty list.
        Map<String, PlaylistPhrases> map = new LinkedHashMap<>();
        for (PlaylistPhrases link : links) {
            String key = link.get_playlist() + "_" + link.get_phrase();
            if (!map.containsKey(key)) map.put(key, link);
        }
        return new ArrayList<>(map.values());
    }

    /** Words category translations can repeat one category and language; the first one is kept. */
    public static List<WordsCategoriesTranslations> uniqWCT(List<WordsCategoriesTranslations> translations) {
        // Same first-wins rule keyed by category and language. For example, two rows for category
        // 3 and language 1 give one key "3_1", so only the first row is returned.
        Map<String, WordsCategoriesTranslations> map = new LinkedHashMap<>();
        for (WordsCategoriesTranslations translation : translations) {
            String key = translation.get_category() + "_" + translation.get_language();
            if (!map.containsKey(key)) map.put(key, translation);
        }
        return new ArrayList<>(map.values());
    }

    /**
     * Rebuilds FAST_PLAYLISTS: one row per playlist per translation, for cards, words and phrases,
     * holding the playlist's category, name in that language, access and item count.
     */
    public static void makeFastPlaylists() {
        DaoSession session = DaoController.getInstance().getDaoSession();
        Database db = session.getDatabase();
        // The delete and all three inserts share this transaction. A throw skips
        // setTransactionSuccessful, so endTransaction rolls everything back and the exception
        // reaches the caller.
        db.beginTransaction();
        try {
            session.getFastPlaylistsDao().deleteAll();
            for (LearnContent content : DBIO.CONTENTS) {
                DBIO.Tables t = DBIO.Tables.of(content);
                // Table names are concatenated into the SQL because they cannot be bound. Only the
                // content id is bound as ?. The inner join drops playlists that have no
                // translation. For example, playlist 5 with translations in languages 1 and 2 and
                // 30 link rows gives two rows, each with COUNT 30.
                db.execSQL("INSERT INTO " + FastPlaylistsDao.TABLENAME
                                + " (_CONTENT, _PLAYLIST, _CATEGORY, _LANGUAGE, NAME, ANDROID, COUNT)"
                                + " SELECT ?, p._id, p._CAT, t._LANGUAGE, t.NAME, p.ANDROID,"
                                + " (SELECT COUNT(*) FROM " + t.links + " l WHERE l._PLAYLIST = p._id)"
                                + " FROM " + t.playlists + " p JOIN " + t.playlistsTr + " t ON t._PLAYLIST = p._id",
                        new Object[]{content.getI()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Rebuilds FAST_CATEGORIES from the stored categories of the three content types. */
    public static void makeFastCategorys() {
        // Loads fresh entities of all three category types; after makeFullUpdate has cleared the
        // session, none come from the old content.
        DaoSession session = DaoController.getInstance().getDaoSession();
        makeFastCategorys(session.getCategoriesDao().loadAll(), session.getWordsCategoriesDao().loadAll(),
                session.getPhrasesCategoriesDao().loadAll());
    }

	/**
	 * Rebuilds the FastCategories table: one row per category per translation, for cards, words
	 * and phrases. The deleteAll runs inside the transaction, so a failure below keeps the old
	 * rows.
	 */
	public static void makeFastCategorys(List<Categories> allCategories, List<WordsCategories> allWordCategories, List<PhrasesCategories> allPhrasesCategories) {
		Log.d(TAG, "makeFastCategorys");
		Log.v(TAG, "makeFastCategorys allCategories count:" + allCategories.size());
		Log.v(TAG, "makeFastCategorys allWordCategories count:" + allWordCategories.size());
		Log.v(TAG, "makeFastCategorys allPhrasesCategories count:" + allPhrasesCategories.size());
		final Database db = DaoController.getInstance().getDaoSession().getDatabase();
		db.beginTransaction();
		try {
			// Every insert below goes through the same session database, so it shares this
			// transaction.
			DaoController.getInstance().getDaoSession().getFastCategoriesDao().deleteAll();
			for (Categories category : allCategories) {
				List<CategoriesTranslations> translations = category.getTranslations();
				// FAST_PLAYLISTS has one row per playlist per language, so filtering on language 1
				// counts each playlist once. Playlists with no language 1 translation add nothing
				// to the total.
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.CARDS.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				// For example, two card playlists in this category with COUNT 10 and 15 give a
				// total of 25.
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				// Every translation of the category gets its own row, and all of those rows carry
				// the same total, so the count does not depend on the language. A category with no
				// translations gets no row.
				for (CategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.CARDS.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			// Same steps as for cards, with the word categories and the WORDS content id.
			for (WordsCategories category : allWordCategories) {
				List<WordsCategoriesTranslations> translations = category.getTranslations();
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.WORDS.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				for (WordsCategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.WORDS.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			// Same steps again, with the phrase categories and the PHRASES content id.
			for (PhrasesCategories category : allPhrasesCategories) {
				List<PhrasesCategoriesTranslations> translations = category.getTranslations();
				List<FastPlaylists> fastPlaylistsList = DaoController.getInstance().getDaoSession().getFastPlaylistsDao().queryBuilder().where(FastPlaylistsDao.Properties._content.eq(LearnContent.PHRASES.getI()), FastPlaylistsDao.Properties._category.eq(category.get_id()), FastPlaylistsDao.Properties._language.eq(1)).list();
				long count = 0;
				for (FastPlaylists fastPlaylists : fastPlaylistsList) {
					count += fastPlaylists.getCount();
				}
				for (PhrasesCategoriesTranslations translation : translations) {
					FastCategories fastCategories = new FastCategories(null,
							LearnContent.PHRASES.getI(),
							category.get_id(),
							category.getAndroid(),
							category.getImage(),
							translation.get_language(),
							translation.getName(),
							count
					);
					DaoController.getInstance().getDaoSession().getFastCategoriesDao().insert(fastCategories);
				}
			}
			// Reached only if every insert succeeded, so only then are the new rows committed.
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// The exception is logged and not rethrown. endTransaction then rolls back, the table
			// keeps its old rows, and the caller gets no error.
			Log.w(TAG, e);
		} finally {
			db.endTransaction();
		}
	}
}
