/*
 * Maps each content type (cards, words, phrases) to its own set of tables through Tables, and
 * builds most reads as raw SQL on the session's database, with the item query in items joining
 * dictionary-language and UI-language texts. The inner SlideIO, StatIO and UserIO objects and the
 * outer methods all go through the same DaoController session, reached from a lazily created
 * singleton. Grades and marks carry a timestamp, and grades also an uploaded flag: saveGrade
 * clears the flag so getGradesForUpload picks the row up, while applyGrades and applyMarks merge
 * server rows and keep strictly newer local ones. UserIO.getOrAdd with recalc chains into
 * StatIO.updateUserStatistic, which rebuilds the progress rows that the category and playlist
 * lists read.
 */
package ru.fenranor.lingo.app.api;

import android.database.Cursor;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.activity.LessonActivity;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.api.server.Sync;
import ru.fenranor.lingo.app.dao.CategoriesStatistics;
import ru.fenranor.lingo.app.dao.CategoriesStatisticsDao;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.FastCategories;
import ru.fenranor.lingo.app.dao.FastCategoriesDao;
import ru.fenranor.lingo.app.dao.FastPlaylists;
import ru.fenranor.lingo.app.dao.FastPlaylistsDao;
import ru.fenranor.lingo.app.dao.Grades;
import ru.fenranor.lingo.app.dao.GradesDao;
import ru.fenranor.lingo.app.dao.Languages;
import ru.fenranor.lingo.app.dao.LanguagesDao;
import ru.fenranor.lingo.app.dao.LessonsStats;
import ru.fenranor.lingo.app.dao.LessonsStatsDao;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesDao;
import ru.fenranor.lingo.app.dao.PhrasesDao;
import ru.fenranor.lingo.app.dao.PhrasesCategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsDao;
import ru.fenranor.lingo.app.dao.PhrasesPlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.PhrasesTranslationsDao;
import ru.fenranor.lingo.app.dao.PlaylistPhrasesDao;
import ru.fenranor.lingo.app.dao.PlaylistSlidesDao;
import ru.fenranor.lingo.app.dao.PlaylistWordsDao;
import ru.fenranor.lingo.app.dao.PlaylistsDao;
import ru.fenranor.lingo.app.dao.PlaylistsStatistics;
import ru.fenranor.lingo.app.dao.PlaylistsStatisticsDao;
import ru.fenranor.lingo.app.dao.PlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.CategoriesDao;
import ru.fenranor.lingo.app.dao.CategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.Slides;
import ru.fenranor.lingo.app.dao.SlidesDao;
import ru.fenranor.lingo.app.dao.SlidesMarks;
import ru.fenranor.lingo.app.dao.SlidesMarksDao;
import ru.fenranor.lingo.app.dao.SlidesTranslationsDao;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.app.dao.UsersDao;
import ru.fenranor.lingo.app.dao.WordsCategoriesDao;
import ru.fenranor.lingo.app.dao.WordsDao;
import ru.fenranor.lingo.app.dao.WordsCategoriesTranslationsDao;
import ru.fenranor.lingo.app.dao.WordsPlaylistsDao;
import ru.fenranor.lingo.app.dao.WordsPlaylistsTranslationsDao;
import ru.fenranor.lingo.app.dao.WordsTranslationsDao;
import ru.fenranor.lingo.game.game.model.Game;
import ru.fenranor.lingo.game.helpers.Helper;
import ru.fenranor.lingo.lesson_main.model.Statistic;
import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;

import rx.Observable;
import rx.Subscriber;

/**
 * Reads and writes the local database for lessons: a playlist's slides ({@link #slide}), lesson
 * statistics ({@link #stat}), local users ({@link #user}), grades, marks and languages. Every
 * call is a cold Observable that does its work on the thread that subscribes.
 */
public class DBIO {

    /**
     * Log tag that DBSubscriber and LogS use for every message they write.
     */
    private static final String TAG = DBIO.class.getSimpleName();

    /**
     * Fixed order of the three content types: updateUserStatistic walks them all, and
     * setPlayListGameStatus takes the first whose playlist table holds the id, so an id present in
     * several tables is booked as cards before words before phrases.
     */
    static final LearnContent[] CONTENTS = {LearnContent.CARDS, LearnContent.WORDS, LearnContent.PHRASES};

    /** Items a memorize game plays. */
    private static final int MEMORIZE_SLIDES = 8;

    /**
     * Created on the first getInstance call and kept in this static field; the instance holds no
     * state beyond its three IO objects.
     */
    private static DBIO instance;

    /**
     * Non-static inner objects; UserIO reaches stat through the enclosing instance to chain the
     * statistics rebuild.
     */
    public final SlideIO slide = new SlideIO();
    public final StatIO stat = new StatIO();
    public final UserIO user = new UserIO();

    /**
     * synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DBIO getInstance() {
        if (instance == null) {
            instance = new DBIO();
        }
        return instance;
    }

    /**
     * Fetched anew on each use rather than cached, so every query runs on whatever session
     * DaoController holds at that moment.
     */
    private static DaoSession session() {
        return DaoController.getInstance().getDaoSession();
    }

    private static Database db() {
        return session().getDatabase();
    }

    /**
     * rawQuery binds only strings, so each value goes through String.valueOf: args(5L, 2) gives
     * {"5", "2"}, and a null value becomes the text "null".
     */
    private static String[] args(Object... values) {
        String[] args = new String[values.length];
        for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
        return args;
    }

    /** First column of the first row, or null. */
    private static String string(String sql, Object... values) {
        // try-with-resources closes the cursor on every path; the result is null both when there
        // is no row and when the first column is SQL NULL.
        try (Cursor c = db().rawQuery(sql, args(values))) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static long number(String sql, Object... values) {
        // Returns 0 when the query yields no row; a COUNT query without GROUP BY yields exactly
        // one, so for counts the 0 is a real count.
        try (Cursor c = db().rawQuery(sql, args(values))) {
            return c.moveToFirst() ? c.getLong(0) : 0;
        }
    }

    /** Table and column names of one content type: items, their playlists and categories. */
    static final class Tables {
        /**
         * items is the content table, itemsTr its per-language texts, item the column naming the
         * item in texts and links (for example _WORD), links ties items to playlists, and the rest
         * hold playlists, categories and their per-language names.
         */
        final String items, itemsTr, item, links, playlists, playlistsTr, categories, categoriesTr;
        final boolean images, transcriptions;

        private Tables(String items, String itemsTr, String item, String links, String playlists,
                       String playlistsTr, String categories, String categoriesTr, boolean transcriptions) {
            this.items = items;
            this.itemsTr = itemsTr;
            this.item = item;
            this.links = links;
            this.playlists = playlists;
            this.playlistsTr = playlistsTr;
            this.categories = categories;
            this.categoriesTr = categoriesTr;
            // Only the cards table carries image file names, so images is true for cards alone.
            this.images = items.equals(SlidesDao.TABLENAME);
            this.transcriptions = transcriptions;
        }

        /**
         * Any content other than WORDS and PHRASES, CARDS included, falls to the default branch
         * and gets the card tables; a fresh Tables is built on every call.
         */
        static Tables of(LearnContent content) {
            switch (content) {
                case WORDS:
                    return new Tables(WordsDao.TABLENAME, WordsTranslationsDao.TABLENAME, "_WORD", PlaylistWordsDao.TABLENAME,
                            WordsPlaylistsDao.TABLENAME, WordsPlaylistsTranslationsDao.TABLENAME,
                            WordsCategoriesDao.TABLENAME, WordsCategoriesTranslationsDao.TABLENAME, true);
                case PHRASES:
                    return new Tables(PhrasesDao.TABLENAME, PhrasesTranslationsDao.TABLENAME, "_PHRASE", PlaylistPhrasesDao.TABLENAME,
                            PhrasesPlaylistsDao.TABLENAME, PhrasesPlaylistsTranslationsDao.TABLENAME,
                            PhrasesCategoriesDao.TABLENAME, PhrasesCategoriesTranslationsDao.TABLENAME, false);
                default:
                    return new Tables(SlidesDao.TABLENAME, SlidesTranslationsDao.TABLENAME, "_SLIDE", PlaylistSlidesDao.TABLENAME,
                            PlaylistsDao.TABLENAME, PlaylistsTranslationsDao.TABLENAME,
                            CategoriesDao.TABLENAME, CategoriesTranslationsDao.TABLENAME, true);
            }
        }
    }

    /**
     * Items of one content type that have texts in both languages; tail adds the joins, the
     * condition on d._LANGUAGE (the dictionary language) and the order.
     */
    private static List<SlideData> items(LearnContent content, PlaylistData playlist, long uiLangId,
                                         String tail, Object... tailArgs) {
        Tables t = Tables.of(content);
        // d is the item's text in the dictionary language and u the same item's text in the UI
        // language; the inner join drops items with no UI text, and for cards the left join keeps
        // items whose content row is missing, leaving the image null. Types without transcriptions
        // or images select a literal NULL there so the five-column layout read below stays the
        // same.
        String sql = "SELECT d." + t.item + ", d.NAME, u.NAME, " + (t.transcriptions ? "d.TRANSCRIPTION" : "NULL")
                + ", " + (t.images ? "i.FILENAME" : "NULL")
                + " FROM " + t.itemsTr + " d JOIN " + t.itemsTr + " u ON u." + t.item + " = d." + t.item + " AND u._LANGUAGE = ?"
                + (t.images ? " LEFT JOIN " + t.items + " i ON i._id = d." + t.item : "")
                + tail;
        // The UI language binds the u._LANGUAGE placeholder, which comes before every placeholder
        // in tail, so it goes first: for list, tail arguments (dict, playlist) become {ui, dict,
        // playlist}.
        Object[] values = new Object[tailArgs.length + 1];
        values[0] = uiLangId;
        System.arraycopy(tailArgs, 0, values, 1, tailArgs.length);
        List<SlideData> slides = new ArrayList<>();
        try (Cursor c = db().rawQuery(sql, args(values))) {
            while (c.moveToNext()) {
                SlideData data = new SlideData();
                // Columns are read by position in the select order above; the literal NULL columns
                // give a null transcription or image.
                data.slide = c.getLong(0);
                data.dict_name = c.getString(1);
                data.ui_name = c.getString(2);
                data.transcription = c.getString(3);
                data.image = c.getString(4);
                // Each item keeps a reference back to the PlaylistData it belongs to.
                data.content = content;
                data.playlist = playlist;
                slides.add(data);
            }
        }
        return slides;
    }

    /**
     * Null when the playlist has no name row in that language.
     */
    private static String playlistName(LearnContent content, long playlist, long language) {
        return string("SELECT NAME FROM " + Tables.of(content).playlistsTr + " WHERE _PLAYLIST = ? AND _LANGUAGE = ?",
                playlist, language);
    }

    /**
     * Primary-key load; null when no language has this id.
     */
    private static Languages language(long id) {
        return session().getLanguagesDao().load(id);
    }

    // ---------------------------------------------------------------- languages

    public Observable<List<Languages>> getAllLanguages() {
        // Ordered by id ascending.
        return Observable.fromCallable(() -> session().getLanguagesDao().queryBuilder()
                .orderAsc(LanguagesDao.Properties._id).list());
    }

    public Observable<Languages> getLanguage(long id) {
        return Observable.fromCallable(() -> language(id));
    }

    /** Items of the content type that have a text in the dictionary language. */
    public Observable<Integer> _getSlidesCount(LearnContent content, Languages dictionary) {
        // Counts text rows in the dictionary language; dictionary is read only when the Observable
        // is subscribed.
        return Observable.fromCallable(() -> (int) number(
                "SELECT COUNT(*) FROM " + Tables.of(content).itemsTr + " WHERE _LANGUAGE = ?", dictionary.get_id()));
    }

    /** Distinct items of the content type the user marked so in the dictionary language. */
    public Observable<Long> getMarkedSlidesCount(LearnContent content, long dictId, int mark, long userId) {
        // COUNT(DISTINCT _SLIDE) counts an item once even when it holds this mark in several
        // scenarios; content is matched by its number from getI.
        return Observable.fromCallable(() -> number("SELECT COUNT(DISTINCT _SLIDE) FROM " + SlidesMarksDao.TABLENAME
                        + " WHERE _USER = ? AND _LANGUAGE = ? AND CONTENT = ? AND MARK = ?",
                userId, dictId, content.getI(), mark));
    }

    /**
     * Distinct items of the content type the user marked so in the dictionary language, marked up to
     * timeTo (seconds) and, when timeFrom is given, from timeFrom on; counted on the calling thread.
     */
    public long _getMarkedSlidesCount(LearnContent content, long userId, int dictId, int mark, long timeTo, Long timeFrom) {
        // Placeholder order matches value order: timeTo is bound last in the first form, and the
        // lower bound is appended after it in the second.
        String sql = "SELECT COUNT(DISTINCT _SLIDE) FROM " + SlidesMarksDao.TABLENAME
                + " WHERE _USER = ? AND _LANGUAGE = ? AND CONTENT = ? AND MARK = ? AND TIMESTAMP <= ?";
        if (timeFrom == null) {
            return number(sql, userId, dictId, content.getI(), mark, timeTo);
        }
        // With timeFrom given the range is closed at both ends: timeFrom 500 and timeTo 1000 count
        // marks stamped 500 through 1000.
        return number(sql + " AND TIMESTAMP >= ?", userId, dictId, content.getI(), mark, timeTo, timeFrom);
    }

    /** The image of a card as a Picasso path, or null when the card or its image is not known. */
    public Observable<String> getPathToSlidePhoto(int slideId) {
        // Loads the card by primary key; the int id is widened to long for load.
        return Observable.fromCallable(() -> {
            Slides slide = session().getSlidesDao().load((long) slideId);
            return slide == null || slide.getFilename() == null ? null : Consts.Secure.TYPE.getUri(slide.getFilename());
        });
    }

    // ---------------------------------------------------------------- grades

    private static Grades grade(LearnContent content, Scenarios scenario, int module, long userId, long dictId, long playlist) {
        // A lesson is keyed by dictionary language, content, scenario, module, playlist and user;
        // unique() expects at most one row per key, and null means no grade yet.
        return session().getGradesDao().queryBuilder().where(
                GradesDao.Properties._language.eq(dictId),
                GradesDao.Properties.Content.eq(content.getI()),
                GradesDao.Properties.Scenario.eq(scenario.getI()),
                GradesDao.Properties.Module.eq(module),
                GradesDao.Properties._playlist.eq(playlist),
                GradesDao.Properties._user.eq(userId)).unique();
    }

    /** The stored grade of the lesson, or null when there is none yet. */
    public Observable<Grades> getLocalGrade(LearnContent content, Scenarios scenario, int module, Users user,
                                            long playlistId, int iGrade) {
        // The user's dictionary id serves as the grade language.
        return Observable.fromCallable(() -> grade(content, scenario, module, user.getId(), user.get_dictionary(), playlistId));
    }

    /** The grade of the lesson; NO when it was never graded. */
    public Observable<GradesEnum> getGrade(LearnContent content, Scenarios scenario, int module, Users user, long playlistId) {
        return Observable.fromCallable(() -> {
            Grades grade = grade(content, scenario, module, user.getId(), user.get_dictionary(), playlistId);
            // GradesEnum.fromInt turns the stored number back into a grade.
            return grade == null ? GradesEnum.NO : GradesEnum.fromInt(grade.getGrade());
        });
    }

    /**
     * Stores the lesson's grade (as its lowest percentage) over the stored one, with a fresh
     * timestamp and marked for upload.
     */
    public Observable<Grades> saveGrade(LearnContent content, Scenarios scenario, int module, Users user, long playlistId,
                                        GradesEnum grade) {
        return Observable.fromCallable(() -> {
            // Reusing the stored row keeps its id, so save updates it; a new row has a null id, so
            // save inserts it.
            Grades stored = grade(content, scenario, module, user.getId(), user.get_dictionary(), playlistId);
            if (stored == null) {
                stored = new Grades(null, user.get_dictionary(), content.getI(), scenario.getI(), module, playlistId,
                        user.getId(), 0, 0, 0);
            }
            // The grade goes in as the number toIntFloor gives, the same number getGrade later
            // passes to fromInt.
            stored.setGrade(grade.toIntFloor());
            stored.setTimestamp(Helper.timestamp());
            // Uploaded 0 puts the row into getGradesForUpload's result until a write sets it back
            // to 1, as applyGrades does.
            stored.setUploaded(0);
            session().getGradesDao().save(stored);
            return stored;
        });
    }

    /**
     * Saves the grade unchanged: update when it has an id, insert otherwise.
     */
    public Observable<Grades> saveLocalGrade(Grades grade) {
        return Observable.fromCallable(() -> {
            session().getGradesDao().save(grade);
            return grade;
        });
    }

    /** Writes the grade as it is, replacing a stored grade of the same lesson. */
    public Observable<Grades> blindSaveGrade(Grades grade) {
        return Observable.fromCallable(() -> {
            session().getGradesDao().insertOrReplace(grade);
            return grade;
        });
    }

    /**
     * Rows written by saveGrade have uploaded 0 and show up here; rows from applyGrades have 1 and
     * do not.
     */
    public Observable<List<Grades>> getGradesForUpload(long userId) {
        return Observable.fromCallable(() -> session().getGradesDao().queryBuilder().where(
                GradesDao.Properties._user.eq(userId),
                GradesDao.Properties.Uploaded.eq(0)).list());
    }

    /** The server's grades of the user; a stored grade is replaced unless it is newer. */
    public void applyGrades(int userId, List<Grades> data) {
        // runInTx applies the whole batch in one transaction, so a failure partway leaves none of
        // it written.
        session().runInTx(() -> {
            for (Grades grade : data) {
                // The lesson key comes from the server row but the user from the argument, and the
                // row is then stamped with that user.
                Grades local = session().getGradesDao().queryBuilder().where(
                        GradesDao.Properties._language.eq(grade.get_language()),
                        GradesDao.Properties.Content.eq(grade.getContent()),
                        GradesDao.Properties.Scenario.eq(grade.getScenario()),
                        GradesDao.Properties.Module.eq(grade.getModule()),
                        GradesDao.Properties._playlist.eq(grade.get_playlist()),
                        GradesDao.Properties._user.eq(userId)).unique();
                // The local row wins only when strictly newer; equal timestamps let the server row
                // through. Example: local 200 and server 150 skips, local 150 and server 150
                // overwrites.
                if (local != null && local.getTimestamp() > grade.getTimestamp()) continue;
                // Taking the local id makes insertOrReplace overwrite that row instead of adding a
                // second one; with no local row the null id inserts.
                grade.set_id(local == null ? null : local.get_id());
                grade.set_user(userId);
                // Marked uploaded, since the row came from the server.
                grade.setUploaded(1);
                session().getGradesDao().insertOrReplace(grade);
            }
        });
    }

    /** The server's marks of the user (scenarios in the server's numbering); newer local marks stay. */
    public void applyMarks(int userId, List<Sync> data) {
        SlidesMarksDao dao = session().getSlidesMarksDao();
        session().runInTx(() -> {
            for (Sync sync : data) {
                // The server's scenario number is converted first, so the lookup and the stored
                // row use the same numbering as SlideIO.mark.
                int scenario = Sync.getScenarioFromIos(sync.scenario);
                SlidesMarks local = dao.queryBuilder().where(
                        SlidesMarksDao.Properties._user.eq(userId),
                        SlidesMarksDao.Properties._language.eq(sync.languageId),
                        SlidesMarksDao.Properties._slide.eq(sync.slideId),
                        SlidesMarksDao.Properties.Content.eq(sync.content),
                        SlidesMarksDao.Properties.Scenario.eq(scenario)).unique();
                // A missing mark starts as a new row with a null id; an existing one is skipped
                // only when its timestamp is strictly later than the server's.
                if (local == null) {
                    local = new SlidesMarks(null, userId, sync.languageId, sync.slideId, sync.content, scenario, 0, 0);
                } else if (local.getTimestamp() > sync.timestamp) {
                    continue;
                }
                // Mark and timestamp come from the server row; insertOrReplace updates the found
                // row by its id or inserts the new one.
                local.setMark(sync.mark);
                local.setTimestamp(sync.timestamp);
                dao.insertOrReplace(local);
            }
        });
    }

    /** The online game result (1 won, -1 lost) of a playlist, shown on its tile. */
    public Observable<Integer> setPlayListGameStatus(long userId, long playlist, long dictId, int status) {
        return Observable.fromCallable(() -> {
            PlaylistsStatisticsDao dao = session().getPlaylistsStatisticsDao();
            // The query does not filter by content, so every existing row for this user, language
            // and playlist gets the status.
            List<PlaylistsStatistics> rows = dao.queryBuilder().where(
                    PlaylistsStatisticsDao.Properties._user.eq(userId),
                    PlaylistsStatisticsDao.Properties._language.eq(dictId),
                    PlaylistsStatisticsDao.Properties._playlist.eq(playlist)).list();
            // With no row yet, one is created for the first content type in CONTENTS whose
            // playlist table holds the id; if none holds it, rows stays empty, nothing is written
            // and the status is still returned.
            if (rows.isEmpty()) {
                for (LearnContent content : CONTENTS) {
                    if (number("SELECT COUNT(*) FROM " + Tables.of(content).playlists + " WHERE _id = ?", playlist) > 0) {
                        rows.add(new PlaylistsStatistics(null, userId, dictId, content.getI(), playlist, 0, 0));
                        break;
                    }
                }
            }
            for (PlaylistsStatistics row : rows) row.setGameStatus(status);
            // All rows are written in one batch transaction.
            dao.insertOrReplaceInTx(rows);
            // Emits the status it was given, not a value read back.
            return status;
        });
    }

    // ---------------------------------------------------------------- slides

    public class SlideIO {

        /** A playlist's items in playlist order, with texts in the dictionary and the UI language. */
        public Observable<PlaylistData> list(LearnContent content, long playlistId, long dictId, long uiLangId) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                PlaylistData data = new PlaylistData();
                // language and playlistName give null for an unknown id, and the fields then stay
                // null.
                data.dict_language = language(dictId);
                data.dict_name = playlistName(content, playlistId, dictId);
                data.ui_name = playlistName(content, playlistId, uiLangId);
                // The link join keeps only the playlist's items, and ORDER BY l._id sorts them by
                // link row id. Binding order: UI language, dictionary language, playlist.
                data.slides = items(content, data, uiLangId,
                        " JOIN " + t.links + " l ON l." + t.item + " = d." + t.item
                                + " WHERE d._LANGUAGE = ? AND l._PLAYLIST = ? ORDER BY l._id",
                        dictId, playlistId);
                return data;
            });
        }

        /**
         * Items for a memorize game: any of the content type, those the user needs to repeat
         * first, the rest at random.
         */
        public Observable<PlaylistData> memList(Users user, LearnContent content, long dictId, long uiLangId) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                // There is no playlist here: the names stay null and each item points back to this
                // name-less data.
                PlaylistData data = new PlaylistData();
                data.dict_language = language(dictId);
                // EXISTS yields 1 for an item holding the NEED_TO_REPEAT mark in any scenario and
                // 0 otherwise, so DESC puts those first and RANDOM shuffles within each group
                // before the limit. With 3 such items a game gets those 3 and 5 others at random;
                // fewer come back when fewer items have texts in both languages.
                data.slides = items(content, data, uiLangId,
                        " WHERE d._LANGUAGE = ? ORDER BY EXISTS (SELECT 1 FROM " + SlidesMarksDao.TABLENAME + " m"
                                + " WHERE m._SLIDE = d." + t.item + " AND m.CONTENT = ? AND m._USER = ? AND m._LANGUAGE = ?"
                                + " AND m.MARK = ?) DESC, RANDOM() LIMIT " + MEMORIZE_SLIDES,
                        dictId, content.getI(), user.getId(), dictId, Marks.NEED_TO_REPEAT.getI());
                return data;
            });
        }

        /** Stores the slide's mark for its scenario, for the user and the user's dictionary. */
        public Observable<SlideData> mark(Users user, SlideData slideData) {
            return Observable.fromCallable(() -> {
                SlidesMarksDao dao = session().getSlidesMarksDao();
                // The key includes the scenario, so one item carries one mark per scenario;
                // slideData.scenario and slideData.mark must be set, since getI is called on both.
                SlidesMarks mark = dao.queryBuilder().where(
                        SlidesMarksDao.Properties._user.eq(user.getId()),
                        SlidesMarksDao.Properties._language.eq(user.get_dictionary()),
                        SlidesMarksDao.Properties._slide.eq(slideData.slide),
                        SlidesMarksDao.Properties.Content.eq(slideData.content.getI()),
                        SlidesMarksDao.Properties.Scenario.eq(slideData.scenario.getI())).unique();
                // A first mark starts as a new row with a null id.
                if (mark == null) {
                    mark = new SlidesMarks(null, user.getId(), user.get_dictionary(), slideData.slide,
                            slideData.content.getI(), slideData.scenario.getI(), 0, 0);
                }
                mark.setMark(slideData.mark.getI());
                // The timestamp is the local time of marking, which applyMarks compares with the
                // server's.
                mark.setTimestamp(Helper.timestamp());
                dao.insertOrReplace(mark);
                // Emits the same SlideData it was given.
                return slideData;
            });
        }

        /**
         * The long count is narrowed to int.
         */
        public Observable<Integer> getMarkedSlidesCount(Users user, LearnContent content, Marks mark) {
            return DBIO.this.getMarkedSlidesCount(content, user.get_dictionary(), mark.getI(), user.getId())
                    .map(Long::intValue);
        }

        /** The content type's categories named in the UI language, with the user's progress. */
        public Observable<List<GroupInfo>> getCategoryList(Users user, LearnContent content) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                // Names come from the fast categories table in the UI language set in Controller,
                // ordered by category id.
                List<FastCategories> categories = session().getFastCategoriesDao().queryBuilder().where(
                        FastCategoriesDao.Properties.Content.eq(content.getI()),
                        FastCategoriesDao.Properties._language.eq(Controller.getInstance().getSettings().getUILanguageId()))
                        .orderAsc(FastCategoriesDao.Properties._category).list();
                List<GroupInfo> list = new ArrayList<>();
                for (FastCategories category : categories) {
                    GroupInfo info = new GroupInfo();
                    info.id = (int) category.get_category();
                    info.name = category.getName();
                    info.content = category.getAndroid();
                    info.path = Consts.Secure.TYPE.getUri(category.getImage());
                    // Progress is per user, dictionary language and content type; 0 when
                    // updateUserStatistic has not written a row yet.
                    CategoriesStatistics statistics = session().getCategoriesStatisticsDao().queryBuilder().where(
                            CategoriesStatisticsDao.Properties._user.eq(user.getId()),
                            CategoriesStatisticsDao.Properties._language.eq(user.get_dictionary()),
                            CategoriesStatisticsDao.Properties.Content.eq(content.getI()),
                            CategoriesStatisticsDao.Properties._category.eq(category.get_category())).unique();
                    info.progress = statistics == null ? 0 : statistics.getProgress();
                    // graded once every playlist of the category has a test grade: their average
                    try (Cursor c = db().rawQuery("SELECT COUNT(*), COUNT(g._id), AVG(g.GRADE) FROM " + t.playlists + " p"
                                    + " LEFT JOIN " + GradesDao.TABLENAME + " g ON g._PLAYLIST = p._id AND g.CONTENT = ?"
                                    + " AND g.SCENARIO = ? AND g.MODULE = 0 AND g._USER = ? AND g._LANGUAGE = ? WHERE p._CAT = ?",
                            args(content.getI(), Scenarios.TEST.getI(), user.getId(), user.get_dictionary(), category.get_category()))) {
                        // COUNT(*) counts the category's playlists (one row each while each has at
                        // most one matching grade) and COUNT(g._id) those graded; only when they
                        // agree and are above zero does the average, truncated by the cast, become
                        // the grade. Example: 80, 90 and 75 give AVG 81.67 and fromInt(81); with
                        // one playlist ungraded the counts are 3 and 2 and the grade stays NO.
                        if (c.moveToFirst() && c.getInt(0) > 0 && c.getInt(0) == c.getInt(1)) {
                            info.grade = GradesEnum.fromInt((int) c.getDouble(2));
                        }
                    }
                    list.add(info);
                }
                return list;
            });
        }

        /** A category's playlists named in the UI language, with the user's progress, test grade and game result. */
        public Observable<List<GroupInfo>> getPlaylistList(Users user, int category, LearnContent content) {
            return Observable.fromCallable(() -> {
                Tables t = Tables.of(content);
                // Filtered by content, category and UI language, ordered by playlist id.
                List<FastPlaylists> playlists = session().getFastPlaylistsDao().queryBuilder().where(
                        FastPlaylistsDao.Properties._content.eq(content.getI()),
                        FastPlaylistsDao.Properties._category.eq(category),
                        FastPlaylistsDao.Properties._language.eq(Controller.getInstance().getSettings().getUILanguageId()))
                        .orderAsc(FastPlaylistsDao.Properties._playlist).list();
                List<GroupInfo> list = new ArrayList<>();
                for (FastPlaylists playlist : playlists) {
                    GroupInfo info = new GroupInfo();
                    info.id = (int) playlist.get_playlist();
                    info.name = playlist.getName();
                    info.content = playlist.getAndroid();
                    // cards show their first card, words and phrases their category's image
                    String image = t.images
                            ? string("SELECT i.FILENAME FROM " + t.links + " l JOIN " + t.items + " i ON i._id = l._SLIDE"
                            + " WHERE l._PLAYLIST = ? ORDER BY l._id LIMIT 1", playlist.get_playlist())
                            : string("SELECT IMAGE FROM " + t.categories + " WHERE _id = ?", category);
                    // A playlist without a card, or a category without an image, gives a null
                    // path, and getUri is not called.
                    info.path = image == null ? null : Consts.Secure.TYPE.getUri(image);
                    // Without a statistics row, progress and gameStatus keep their default 0.
                    PlaylistsStatistics statistics = session().getPlaylistsStatisticsDao().queryBuilder().where(
                            PlaylistsStatisticsDao.Properties._user.eq(user.getId()),
                            PlaylistsStatisticsDao.Properties._language.eq(user.get_dictionary()),
                            PlaylistsStatisticsDao.Properties.Content.eq(content.getI()),
                            PlaylistsStatisticsDao.Properties._playlist.eq(playlist.get_playlist())).unique();
                    if (statistics != null) {
                        info.progress = statistics.getProgress();
                        info.gameStatus = statistics.getGameStatus();
                    }
                    // Only the playlist's module 0 test grade is shown; without one the grade
                    // stays NO.
                    Grades test = grade(content, Scenarios.TEST, 0, user.getId(), user.get_dictionary(), playlist.get_playlist());
                    if (test != null) info.grade = GradesEnum.fromInt(test.getGrade());
                    list.add(info);
                }
                return list;
            });
        }
    }

    // ---------------------------------------------------------------- lesson statistics

    public class StatIO {

        /** Lesson results not yet sent to the rating. */
        public Observable<List<LessonsStats>> getForUpload() {
            // Filters by the Uploaded flag alone, for every user.
            return Observable.fromCallable(() -> session().getLessonsStatsDao().queryBuilder()
                    .where(LessonsStatsDao.Properties.Uploaded.eq(0)).list());
        }

        /** Stores one finished lesson of the user as LESSONS_STATS. */
        public Observable<Statistic> save(Statistic statistic, Users user) {
            return Observable.fromCallable(() -> {
                // The row gets now minus statistic.time, now and statistic.time: with now 1000 and
                // time 120 these are 880, 1000 and 120.
                int now = Helper.timestamp();
                // Always inserted, never updated, so each call adds a row.
                session().getLessonsStatsDao().insert(new LessonsStats(null, user.getId(), user.get_dictionary(),
                        statistic.content.getI(), statistic.scenario.getI(), now - statistic.time, now, statistic.time,
                        statistic.score, statistic.known, statistic.needToRepeat, statistic.viewed, 1, 0));
                return statistic;
            });
        }

        /** Stores one finished lesson of the older lesson screen as LESSONS_STATS, like save above. */
        public Observable<LessonActivity.Statistic> save(LessonActivity.Statistic statistic, Users user) {
            return Observable.fromCallable(() -> {
                // Same row layout as the save above, taken from the older screen's Statistic type.
                int now = Helper.timestamp();
                session().getLessonsStatsDao().insert(new LessonsStats(null, user.getId(), user.get_dictionary(),
                        statistic.content.getI(), statistic.scenario.getI(), now - statistic.time, now, statistic.time,
                        statistic.score, statistic.known, statistic.needToRepeat, statistic.viewed, 1, 0));
                return statistic;
            });
        }

        /**
         * Recomputes the user's progress in the dictionary language: per playlist the share of its
         * lesson types (5 for cards, 7 for words and phrases) that have a grade, per category the
         * mean of its playlists.
         */
        public Observable<Users> updateUserStatistic(Users user) {
            return Observable.fromCallable(() -> {
                long userId = user.getId();
                long dictId = user.get_dictionary();
                PlaylistsStatisticsDao playlistsDao = session().getPlaylistsStatisticsDao();
                CategoriesStatisticsDao categoriesDao = session().getCategoriesStatisticsDao();
                // All three content types are rebuilt in one transaction, so a failure leaves the
                // old progress rows in place.
                session().runInTx(() -> {
                    for (LearnContent content : CONTENTS) {
                        Tables t = Tables.of(content);
                        // Number of lesson types a playlist can be graded in, which counts as 100
                        // percent.
                        int types = content == LearnContent.CARDS ? 5 : 7;
                        Map<Long, int[]> sums = new HashMap<>();
                        // One row per playlist of the type: its id, its category and how many
                        // distinct scenarios the user has a module 0 grade in for it.
                        try (Cursor c = db().rawQuery("SELECT p._id, p._CAT, (SELECT COUNT(DISTINCT g.SCENARIO) FROM "
                                        + GradesDao.TABLENAME + " g WHERE g._PLAYLIST = p._id AND g.CONTENT = ?"
                                        + " AND g.MODULE = 0 AND g._USER = ? AND g._LANGUAGE = ?) FROM " + t.playlists + " p",
                                args(content.getI(), userId, dictId))) {
                            while (c.moveToNext()) {
                                // Integer percentage, capped at 100: words with 3 graded scenarios
                                // give 3 * 100 / 7 = 42, cards with 5 give 100.
                                int progress = Math.min(100, c.getInt(2) * 100 / types);
                                PlaylistsStatistics row = playlistsDao.queryBuilder().where(
                                        PlaylistsStatisticsDao.Properties._user.eq(userId),
                                        PlaylistsStatisticsDao.Properties._language.eq(dictId),
                                        PlaylistsStatisticsDao.Properties.Content.eq(content.getI()),
                                        PlaylistsStatisticsDao.Properties._playlist.eq(c.getLong(0))).unique();
                                // Missing rows are created with a null id; existing ones keep
                                // theirs, so insertOrReplace updates them in place.
                                if (row == null) {
                                    row = new PlaylistsStatistics(null, userId, dictId, content.getI(), c.getLong(0), 0, 0);
                                }
                                row.setProgress(progress);
                                playlistsDao.insertOrReplace(row);
                                // sums maps category id to {progress total, playlist count}; the
                                // put inside the if stores a fresh pair the first time a category
                                // appears.
                                int[] sum = sums.get(c.getLong(1));
                                if (sum == null) sums.put(c.getLong(1), sum = new int[2]);
                                sum[0] += progress;
                                sum[1]++;
                            }
                        }
                        // Every category of the type gets a row, including one with no playlists,
                        // whose progress is 0.
                        try (Cursor c = db().rawQuery("SELECT _id FROM " + t.categories, new String[0])) {
                            while (c.moveToNext()) {
                                int[] sum = sums.get(c.getLong(0));
                                CategoriesStatistics row = categoriesDao.queryBuilder().where(
                                        CategoriesStatisticsDao.Properties._user.eq(userId),
                                        CategoriesStatisticsDao.Properties._language.eq(dictId),
                                        CategoriesStatisticsDao.Properties.Content.eq(content.getI()),
                                        CategoriesStatisticsDao.Properties._category.eq(c.getLong(0))).unique();
                                if (row == null) {
                                    row = new CategoriesStatistics(null, userId, dictId, content.getI(), c.getLong(0), 0);
                                }
                                // Integer mean of its playlists: progress 42 and 100 give 142 / 2
                                // = 71; sum[1] is at least 1 whenever sum exists, so there is no
                                // division by zero.
                                row.setProgress(sum == null ? 0 : sum[0] / sum[1]);
                                categoriesDao.insertOrReplace(row);
                            }
                        }
                    }
                });
                return user;
            });
        }
    }

    // ---------------------------------------------------------------- users

    public class UserIO {

        /**
         * Without recalc an existing user is returned unchanged and statistics are not recomputed.
         */
        public Observable<Users> getOrAdd(long id, String email, int dictionaryId) {
            return getOrAdd(id, email, dictionaryId, false);
        }

        /**
         * The local user with this server id, added when missing. With recalc the user takes the
         * given dictionary (and email, if one is given) and its statistics are recomputed.
         */
        public Observable<Users> getOrAdd(long id, String email, int dictionaryId, boolean recalc) {
            return Observable.fromCallable(() -> {
                UsersDao dao = session().getUsersDao();
                // The server id is the local primary key.
                Users users = dao.load(id);
                if (users == null) {
                    // A new user gets the given email and dictionary as they are.
                    users = new Users(id, email, dictionaryId);
                    dao.insert(users);
                } else if (recalc) {
                    users.set_dictionary(dictionaryId);
                    // A null or empty email keeps the stored one.
                    if (email != null && !email.isEmpty()) users.setEmail(email);
                    dao.update(users);
                }
                // With recalc the statistics rebuild runs after the user row is written, in the
                // same subscription and for a newly added user too, and the user it emits is what
                // the caller gets.
                return users;
            }).concatMap(users -> recalc ? stat.updateUserStatistic(users) : Observable.just(users));
        }
    }

    // ---------------------------------------------------------------- lesson data

    /** A playlist as a lesson or a game plays it. */
    public static class PlaylistData {
        /**
         * Starts empty rather than null, so callers can add to it directly.
         */
        public List<SlideData> slides = new ArrayList<>();
        public Languages dict_language;
        /** playlist name in the dictionary language */
        public String dict_name;
        /** playlist name in the UI language */
        public String ui_name;

        public PlaylistData() {
        }

        /** The items the game server chose, in its order; an item missing here keeps empty texts. */
        public PlaylistData(Game game, int dictId, int uiLangId) {
            // Ids are taken from the list that matches the game's content type, in the server's
            // order; a missing list leaves ids empty.
            LearnContent content = game.getContent();
            List<Long> ids = new ArrayList<>();
            if (content == LearnContent.CARDS && game.slides != null) {
                for (ru.fenranor.lingo.game.game.model.Slide s : game.slides) ids.add(s._id);
            } else if (content == LearnContent.WORDS && game.words != null) {
                for (ru.fenranor.lingo.game.game.model.Word w : game.words) ids.add(w._id);
            } else if (content == LearnContent.PHRASES && game.phrases != null) {
                for (ru.fenranor.lingo.game.game.model.Phrase p : game.phrases) ids.add(p._id);
            }
            // Language and names are null when not found, as in SlideIO.list.
            dict_language = language(dictId);
            dict_name = playlistName(content, game.playlist, dictId);
            ui_name = playlistName(content, game.playlist, uiLangId);
            Map<Long, SlideData> found = new HashMap<>();
            if (!ids.isEmpty()) {
                // One placeholder per id: three ids give "?,?,?", bound after dictId, and items
                // puts the UI language in front, so the bound values become {ui, dict, id1, id2,
                // id3}.
                StringBuilder in = new StringBuilder("?");
                for (int i = 1; i < ids.size(); i++) in.append(",?");
                Object[] values = new Object[ids.size() + 1];
                values[0] = dictId;
                for (int i = 0; i < ids.size(); i++) values[i + 1] = ids.get(i);
                for (SlideData data : items(content, this, uiLangId,
                        " WHERE d._LANGUAGE = ? AND d." + Tables.of(content).item + " IN (" + in + ")", values)) {
                    // Keyed by item id, so a repeated id maps to one SlideData, and every position
                    // of that id in slides holds the same object.
                    found.put(data.slide, data);
                }
            }
            for (int i = 0; i < ids.size(); i++) {
                long id = ids.get(i);
                SlideData data = found.get(id);
                // An id without texts in both languages still takes its slot, with empty names and
                // no transcription or image.
                if (data == null) {
                    data = new SlideData();
                    data.slide = id;
                    data.dict_name = "";
                    data.ui_name = "";
                    data.content = content;
                    data.playlist = this;
                }
                // the server gives each card's scenario as one digit of card_modes (Scenarios.i)
                if (game.card_modes != null && i < game.card_modes.length()) {
                    // The digit at the item's position gives the code: with card_modes "312" the
                    // second item gets 1. A code that no Scenarios value has leaves scenario as it
                    // was, which is null for rows from items, since items never sets it.
                    int code = game.card_modes.charAt(i) - '0';
                    for (Scenarios scenario : Scenarios.values()) {
                        if (scenario.i == code) {
                            data.scenario = scenario;
                        }
                    }
                }
                // slides follows the server's order, one entry per id.
                slides.add(data);
            }
        }
    }

    /** One item of a playlist as a lesson shows it, with the scenario it is shown in and its mark. */
    public static class SlideData {
        /** item id (slide, word or phrase) */
        public long slide;
        public String dict_name;
        public String ui_name;
        public String transcription;
        /** image file name, cards only */
        public String image;
        public LearnContent content;
        public Scenarios scenario;
        /**
         * Starts unmarked until a lesson sets a mark.
         */
        public Marks mark = Marks.UNMARKED;
        public PlaylistData playlist;

        public SlideData() {
        }

        /**
         * Copies every field; playlist and the other references point to the same objects as in
         * other.
         */
        public SlideData(SlideData other) {
            slide = other.slide;
            dict_name = other.dict_name;
            ui_name = other.ui_name;
            transcription = other.transcription;
            image = other.image;
            content = other.content;
            scenario = other.scenario;
            mark = other.mark;
            playlist = other.playlist;
        }

        public void setContent(LearnContent content) {
            this.content = content;
        }

        public void setScenario(Scenarios scenario) {
            this.scenario = scenario;
        }
    }

    // ---------------------------------------------------------------- subscribers

    /** Logs errors of a database call; the caller handles the results. */
    public abstract static class DBSubscriber<T> extends Subscriber<T> {
        /**
         * Used as the log message for errors.
         */
        private final String name;

        public DBSubscriber(String name) {
            this.name = name;
        }

        /**
         * Completion needs no action.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Logs at error level with the stack trace; nothing is rethrown.
            Log.e(TAG, name, e);
        }
    }

    /** Logs each result and error of a call whose results nobody needs. */
    public static class LogS<T> extends DBSubscriber<T> {
        /**
         * A separate copy of the name, since DBSubscriber's field is private.
         */
        private final String name;

        public LogS(String name) {
            super(name);
            this.name = name;
        }

        @Override
        public void onNext(T t) {
            // Logs at debug level through the result's toString.
            Log.d(TAG, name + ": " + t);
        }
    }
}
