/*
 * Maps LessonsStats entities to the LESSONS_STATS table through greenDAO's AbstractDao hooks.
 * createTable builds the 14-column table with separate indexes on user, language, content,
 * scenario, start time, stop time, finished and uploaded, and dropTable removes it. The bindValues
 * overloads write fields to statement parameters 1 to 14 in column order, readEntity reads them
 * back from a cursor offset, and updateKeyAfterInsert stores the generated row id in the entity.
 * The entity field id maps to column _id. The Property ordinals, bind indexes, cursor offsets and
 * LessonsStats constructor order must stay aligned.
 */
package ru.fenranor.lingo.app.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LESSONS_STATS".
*/
public class LessonsStatsDao extends AbstractDao<LessonsStats, Long> {

    /**
     * Table name; the SQL below quotes the same literal rather than using this constant.
     */
    public static final String TABLENAME = "LESSONS_STATS";

    /**
     * Properties of entity LessonsStats.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field id maps to column _id, so queries should go through Properties.Id rather than the
         * column name; the type is boxed so the id is null before the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Content = new Property(3, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(4, int.class, "scenario", false, "SCENARIO");
        /**
         * TIME_START and TIME_STOP, like every counter here, are int fields stored in NOT NULL
         * INTEGER columns and read back with getInt.
         */
        public final static Property TimeStart = new Property(5, int.class, "timeStart", false, "TIME_START");
        public final static Property TimeStop = new Property(6, int.class, "timeStop", false, "TIME_STOP");
        public final static Property Time = new Property(7, int.class, "time", false, "TIME");
        public final static Property Balls = new Property(8, int.class, "balls", false, "BALLS");
        public final static Property Known = new Property(9, int.class, "known", false, "KNOWN");
        public final static Property Repeat = new Property(10, int.class, "repeat", false, "REPEAT");
        public final static Property Viewed = new Property(11, int.class, "viewed", false, "VIEWED");
        public final static Property Finished = new Property(12, int.class, "finished", false, "FINISHED");
        public final static Property Uploaded = new Property(13, int.class, "uploaded", false, "UPLOADED");
    }


    public LessonsStatsDao(DaoConfig config) {
        super(config);
    }
    
    public LessonsStatsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One flag governs the table and all eight indexes, so with ifNotExists false a second
        // call fails at the first CREATE whose object already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike GRADES, there is no unique index here, so the same user, lesson and scenario can
        // appear in any number of rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LESSONS_STATS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 3: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 4: scenario
                "\"TIME_START\" INTEGER NOT NULL ," + // 5: timeStart
                "\"TIME_STOP\" INTEGER NOT NULL ," + // 6: timeStop
                "\"TIME\" INTEGER NOT NULL ," + // 7: time
                "\"BALLS\" INTEGER NOT NULL ," + // 8: balls
                "\"KNOWN\" INTEGER NOT NULL ," + // 9: known
                "\"REPEAT\" INTEGER NOT NULL ," + // 10: repeat
                "\"VIEWED\" INTEGER NOT NULL ," + // 11: viewed
                "\"FINISHED\" INTEGER NOT NULL ," + // 12: finished
                "\"UPLOADED\" INTEGER NOT NULL );"); // 13: uploaded
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS__USER ON \"LESSONS_STATS\"" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS__LANGUAGE ON \"LESSONS_STATS\"" +
                " (\"_LANGUAGE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_CONTENT ON \"LESSONS_STATS\"" +
                " (\"CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_SCENARIO ON \"LESSONS_STATS\"" +
                " (\"SCENARIO\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_TIME_START ON \"LESSONS_STATS\"" +
                " (\"TIME_START\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_TIME_STOP ON \"LESSONS_STATS\"" +
                " (\"TIME_STOP\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_FINISHED ON \"LESSONS_STATS\"" +
                " (\"FINISHED\" ASC);");
        // Index on UPLOADED, so rows can be looked up by their sync flag without a full table
        // scan.
        db.execSQL("CREATE INDEX " + constraint + "IDX_LESSONS_STATS_UPLOADED ON \"LESSONS_STATS\"" +
                " (\"UPLOADED\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LESSONS_STATS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LessonsStats entity) {
        // Cleared first because statements are reused; otherwise a previous entity's id would stay
        // bound when this one's id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so AUTOINCREMENT assigns a new id that is not reused
        // even after rows are deleted.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.getScenario());
        stmt.bindLong(6, entity.getTimeStart());
        stmt.bindLong(7, entity.getTimeStop());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getBalls());
        stmt.bindLong(10, entity.getKnown());
        stmt.bindLong(11, entity.getRepeat());
        stmt.bindLong(12, entity.getViewed());
        stmt.bindLong(13, entity.getFinished());
        stmt.bindLong(14, entity.getUploaded());
    }

    /**
     * Same bindings for Android's own statement type; change both overloads together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LessonsStats entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.getScenario());
        stmt.bindLong(6, entity.getTimeStart());
        stmt.bindLong(7, entity.getTimeStop());
        stmt.bindLong(8, entity.getTime());
        stmt.bindLong(9, entity.getBalls());
        stmt.bindLong(10, entity.getKnown());
        stmt.bindLong(11, entity.getRepeat());
        stmt.bindLong(12, entity.getViewed());
        stmt.bindLong(13, entity.getFinished());
        stmt.bindLong(14, entity.getUploaded());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at the entity's starting offset; a NULL comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LessonsStats readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 13 feed the constructor in its parameter order. Swapping two int columns
        // here would still compile but would silently mix up the values.
        LessonsStats entity = new LessonsStats( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getInt(offset + 3), // content
            cursor.getInt(offset + 4), // scenario
            cursor.getInt(offset + 5), // timeStart
            cursor.getInt(offset + 6), // timeStop
            cursor.getInt(offset + 7), // time
            cursor.getInt(offset + 8), // balls
            cursor.getInt(offset + 9), // known
            cursor.getInt(offset + 10), // repeat
            cursor.getInt(offset + 11), // viewed
            cursor.getInt(offset + 12), // finished
            cursor.getInt(offset + 13) // uploaded
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LessonsStats entity, int offset) {
        // Refreshes in place with the same offsets, overwriting every field, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setContent(cursor.getInt(offset + 3));
        entity.setScenario(cursor.getInt(offset + 4));
        entity.setTimeStart(cursor.getInt(offset + 5));
        entity.setTimeStop(cursor.getInt(offset + 6));
        entity.setTime(cursor.getInt(offset + 7));
        entity.setBalls(cursor.getInt(offset + 8));
        entity.setKnown(cursor.getInt(offset + 9));
        entity.setRepeat(cursor.getInt(offset + 10));
        entity.setViewed(cursor.getInt(offset + 11));
        entity.setFinished(cursor.getInt(offset + 12));
        entity.setUploaded(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LessonsStats entity, long rowId) {
        // Stores the SQLite-assigned id, so hasKey becomes true and later updates target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LessonsStats entity) {
        // A null entity yields null instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LessonsStats entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must be non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
