/*
 * Maps SlidesMarks objects to the SLIDES_MARKS table through greenDAO's AbstractDao. createTable
 * builds the table with an auto-increment key, indexes on user, language and timestamp, and a
 * unique index over user, language, slide, content and scenario; bindValues writes the eight
 * fields into a statement, and readKey and readEntity read them back from a cursor row. Column
 * order is shared by Properties, the table text, the 1-based bind indexes and the 0-based cursor
 * offsets, so a new column needs all four updated together.
 */
package ru.fenranor.lingo.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "SLIDES_MARKS".
*/
public class SlidesMarksDao extends AbstractDao<SlidesMarks, Long> {

    public static final String TABLENAME = "SLIDES_MARKS";

    /**
     * Properties of entity SlidesMarks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java name id maps to the column _id while the other properties use upper-case column
         * names, so queries should go through these constants.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property _slide = new Property(3, long.class, "_slide", false, "_SLIDE");
        public final static Property Content = new Property(4, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(5, int.class, "scenario", false, "SCENARIO");
        public final static Property Mark = new Property(6, int.class, "mark", false, "MARK");
        public final static Property Timestamp = new Property(7, int.class, "timestamp", false, "TIMESTAMP");
    }


    public SlidesMarksDao(DaoConfig config) {
        super(config);
    }
    
    public SlidesMarksDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes every CREATE below fail if its table or index already exists,
        // so true is needed for repeated setup.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLIDES_MARKS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"_SLIDE\" INTEGER NOT NULL ," + // 3: _slide
                "\"CONTENT\" INTEGER NOT NULL ," + // 4: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 5: scenario
                "\"MARK\" INTEGER NOT NULL ," + // 6: mark
                "\"TIMESTAMP\" INTEGER NOT NULL );"); // 7: timestamp
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_SLIDES_MARKS__USER ON \"SLIDES_MARKS\"" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_SLIDES_MARKS__LANGUAGE ON \"SLIDES_MARKS\"" +
                " (\"_LANGUAGE\" ASC);");
        // Lets queries that filter or sort by TIMESTAMP use an index instead of scanning the
        // table.
        db.execSQL("CREATE INDEX " + constraint + "IDX_SLIDES_MARKS_TIMESTAMP ON \"SLIDES_MARKS\"" +
                " (\"TIMESTAMP\" ASC);");
        // Allows one row per user, language, slide, content and scenario; a plain insert of a
        // second mark for the same five values fails, so a new mark must update the existing row
        // or use insert-or-replace.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SLIDES_MARKS__USER__LANGUAGE__SLIDE_CONTENT_SCENARIO ON \"SLIDES_MARKS\"" +
                " (\"_USER\" ASC,\"_LANGUAGE\" ASC,\"_SLIDE\" ASC,\"CONTENT\" ASC,\"SCENARIO\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLIDES_MARKS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SlidesMarks entity) {
        // clearBindings keeps a reused statement from carrying over the last entity's id; a null
        // id leaves parameter 1 NULL, and SQLite then picks the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_slide());
        // Int fields are widened to long for binding; parameter n fills 0-based column n-1, so
        // mark at parameter 7 is column 6.
        stmt.bindLong(5, entity.getContent());
        stmt.bindLong(6, entity.getScenario());
        stmt.bindLong(7, entity.getMark());
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SlidesMarks entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.get_slide());
        stmt.bindLong(5, entity.getContent());
        stmt.bindLong(6, entity.getScenario());
        stmt.bindLong(7, entity.getMark());
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is nullable, so a NULL column yields null; offset gives where this entity's
        // columns start, so offset 0 reads the key from column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SlidesMarks readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+7 in Properties order, ints with getInt and longs
        // with getLong.
        SlidesMarks entity = new SlidesMarks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getLong(offset + 3), // _slide
            cursor.getInt(offset + 4), // content
            cursor.getInt(offset + 5), // scenario
            cursor.getInt(offset + 6), // mark
            cursor.getInt(offset + 7) // timestamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SlidesMarks entity, int offset) {
        // Replaces every field of an existing object, id included, so it can be refreshed from a
        // row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.set_slide(cursor.getLong(offset + 3));
        entity.setContent(cursor.getInt(offset + 4));
        entity.setScenario(cursor.getInt(offset + 5));
        entity.setMark(cursor.getInt(offset + 6));
        entity.setTimestamp(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SlidesMarks entity, long rowId) {
        // Saves the SQLite row id in the entity, so hasKey reports it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SlidesMarks entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SlidesMarks entity) {
        // greenDAO's save inserts when this is false and updates when it is true.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
