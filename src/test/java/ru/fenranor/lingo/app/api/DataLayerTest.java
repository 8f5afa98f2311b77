/*
 * Runs the splash screen's first-run steps against a Robolectric database before each test, then
 * reads the filled tables back through DBIO, the grade and category sources and raw SQL. The
 * @Before method loads the JSON assets into tables and unpacks the images. The session it takes
 * from the graph is also the DaoController singleton's, so DBIO and raw queries see the same rows.
 * The tests cover row counts per asset, playlist contents and card images, grade and mark updates,
 * and agreement between fast and base category counts.
 */
package ru.fenranor.lingo.app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.app.dao.DaoController;
import ru.fenranor.lingo.app.dao.DaoSession;
import ru.fenranor.lingo.app.dao.Users;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSource;
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource;
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl;
import ru.fenranor.lingo.model.Consts;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Marks;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.splash.source.InitDBSourceImpl;
import ru.fenranor.lingo.splash.source.UnpackZipSourceImpl;

/** First run fills the database from the shipped assets; lessons, grades, marks and categories read it back. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * EN is passed as the dictionary language and RU as the UI language; a dictionary language
     * code of "en" confirms EN.
     */
    private static final int RU = 1, EN = 2;
    private LingoApp app;
    private DaoSession session;

    /** The splash screen's first run: the shipped content into the tables, the images into their folder. */
    @Before
    public void firstRun() {
        app = LingoApp.getInstance();
        // toBlocking().single() waits for the load to finish and fails unless exactly one item is
        // emitted.
        new InitDBSourceImpl().provideInitDBSource(app).initDB().toBlocking().single();
        new UnpackZipSourceImpl().provideUnpackZipSource(app).unpackZip().toBlocking().single();
        session = app.getGraph().getDBClient().getSession();
        assertSame(DaoController.getInstance().getDaoSession(), session);
    }

    /**
     * rawQuery binds only strings, so each argument goes through String.valueOf; for example,
     * count(sql, 11) binds "11". A COUNT(*) query always yields one row, and the first column of
     * that row is returned.
     */
    private long count(String sql, Object... args) {
        String[] values = new String[args.length];
        for (int i = 0; i < args.length; i++) values[i] = String.valueOf(args[i]);
        try (Cursor c = session.getDatabase().rawQuery(sql, values)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void firstRunFillsEveryTableFromTheAssetsAndARepeatReplacesThem() throws Exception {
        // This is a second initDB after the one in @Before; the counts still equal the JSON array
        // sizes, so a repeat replaces rows instead of adding to them.
        new InitDBSourceImpl().provideInitDBSource(app).initDB().toBlocking().single();
        for (String file : new String[]{"playlists2.json", "slides.json", "words.json", "phrases.json"}) {
            // Each asset is a JSON object whose keys name tables and whose values are arrays with
            // one element per expected row.
            JsonElement json = JsonParser.parseReader(new InputStreamReader(app.getAssets().open(file), StandardCharsets.UTF_8));
            for (Map.Entry<String, JsonElement> rows : json.getAsJsonObject().entrySet()) {
                // "playlists_slides" fills PLAYLIST_SLIDES, the other keys the table of their own name
                String table = rows.getKey().toUpperCase().replaceFirst("^PLAYLISTS_(SLIDES|WORDS|PHRASES)$", "PLAYLIST_$1");
                assertEquals(file + " " + table, rows.getValue().getAsJsonArray().size(), count("SELECT COUNT(*) FROM " + table));
            }
        }
    }

    @Test
    public void aPlaylistGivesItsItemsInBothLanguagesAndCardImagesLoad() throws Exception {
        // Each row holds a content type, a playlist id of that type, and the link table whose rows
        // for that playlist give the expected item count.
        Object[][] playlists = {{LearnContent.CARDS, 1, "PLAYLIST_SLIDES"}, {LearnContent.WORDS, 11, "PLAYLIST_WORDS"},
                {LearnContent.PHRASES, 21, "PLAYLIST_PHRASES"}};
        for (Object[] p : playlists) {
            DBIO.PlaylistData data = DBIO.getInstance().slide.list((LearnContent) p[0], (int) p[1], EN, RU).toBlocking().single();
            assertEquals("en", data.dict_language.getCode());
            // Playlist and item names come in the dictionary and UI languages, so the two texts
            // must differ.
            assertNotEquals(data.dict_name, data.ui_name);
            assertEquals(count("SELECT COUNT(*) FROM " + p[2] + " WHERE _PLAYLIST = ?", p[1]), data.slides.size());
            assertTrue(data.slides.size() >= 4);
            for (DBIO.SlideData slide : data.slides) {
                assertNotNull(slide.dict_name);
                assertNotEquals(slide.dict_name, slide.ui_name);
                if (p[0] != LearnContent.CARDS) continue;
                // as the lesson screens load it; Picasso's get() may not run on the main thread
                String uri = Consts.Secure.TYPE.getUri(slide.image);
                // supplyAsync runs the load on the common pool, and get() blocks the test thread.
                // A load failure becomes an AssertionError carrying the URI, which get() rethrows
                // wrapped in an ExecutionException.
                Bitmap image = CompletableFuture.supplyAsync(() -> {
                    try {
                        return Picasso.with(app).load(uri).get();
                    } catch (Exception e) {
                        throw new AssertionError(uri, e);
                    }
                }).get();
                assertEquals(uri, 16, image.getWidth());
            }
        }
    }

    @Test
    public void aGradeAndASlideMarkAreSavedAndReadBack() {
        // a signed-in user's id of its own: the one database outlives each test's Application (DaoController)
        Users user = DBIO.getInstance().user.getOrAdd(7001, "user@example.org", EN).toBlocking().single();
        // Before any save, the grade for this key reads as GradesEnum.NO.
        assertEquals(GradesEnum.NO, DBIO.getInstance().getGrade(LearnContent.CARDS, Scenarios.TEST, 0, user, 1).toBlocking().single());
        DBGradeSource grades = new DBGradeSourceImpl().provide();
        grades.saveLocalGrade(LearnContent.CARDS, Scenarios.TEST, 0, user, 1, 40).toBlocking().single();
        // Saving 40 and then 95 under the same key leaves one record: the read gives 95, and only
        // one grade awaits upload for user 7001.
        grades.saveLocalGrade(LearnContent.CARDS, Scenarios.TEST, 0, user, 1, 95).toBlocking().single();
        assertEquals(95, DBIO.getInstance().getLocalGrade(LearnContent.CARDS, Scenarios.TEST, 0, user, 1, 0).toBlocking().single().getGrade());
        assertEquals(GradesEnum.fromInt(95), DBIO.getInstance().getGrade(LearnContent.CARDS, Scenarios.TEST, 0, user, 1).toBlocking().single());
        assertEquals(1, grades.getGradesForUpload(7001).toBlocking().single().size());

        DBIO.SlideData slide = new DBIO.SlideData(DBIO.getInstance().slide.list(LearnContent.CARDS, 1, EN, RU).toBlocking().single().slides.get(0));
        slide.setScenario(Scenarios.FLASHCARDS);
        slide.mark = Marks.I_KNOW;
        // Marking the same slide I_KNOW and then NEED_TO_REPEAT leaves one NEED_TO_REPEAT mark and
        // no I_KNOW mark, so the later mark replaces the earlier one.
        DBIO.getInstance().slide.mark(user, slide).toBlocking().single();
        slide.mark = Marks.NEED_TO_REPEAT;
        DBIO.getInstance().slide.mark(user, slide).toBlocking().single();
        assertEquals(1, (int) DBIO.getInstance().slide.getMarkedSlidesCount(user, LearnContent.CARDS, Marks.NEED_TO_REPEAT).toBlocking().single());
        assertEquals(0, (int) DBIO.getInstance().slide.getMarkedSlidesCount(user, LearnContent.CARDS, Marks.I_KNOW).toBlocking().single());
    }

    /** The categories screen asks for an update where the fast and the base playlist counts differ. */
    @Test
    public void theFastTablesAgreeWithTheBaseTablesSoNoCategoryAsksForAnUpdate() {
        // The UI language preference is set to RU before the categories are read; the fast counts
        // below are asked for RU as well.
        app.getGraph().getPreferencesClient().put("PREF_UI_LANGUAGE_ID", RU).toBlocking().single();
        Users user = DBIO.getInstance().user.getOrAdd(-1, "", EN).toBlocking().single();
        CategoryPlaylistCountSource counts = new CategoryPlaylistCountSourceImpl().provide(app.getGraph().getDBClient());
        for (LearnContent content : new LearnContent[]{LearnContent.CARDS, LearnContent.WORDS, LearnContent.PHRASES}) {
            List<GroupInfo> categories = DBIO.getInstance().slide.getCategoryList(user, content).toBlocking().single();
            // Every content type must offer at least one category whose content is "free".
            assertTrue(content.name(), categories.stream().anyMatch(c -> "free".equals(c.content)));
            for (GroupInfo category : categories) {
                // Each category's base count must be positive and equal to its fast count for RU,
                // so no category would ask for an update.
                int base = counts.getPlaylistCount(category.id, content).toBlocking().single();
                assertTrue(base > 0);
                assertEquals(category.name, base, (int) counts.getFastPlaylistCount(RU, category.id, content).toBlocking().single());
            }
        }
    }
}
