/*
 * Maps Grades entities to the GRADES SQLite table through greenDAO's AbstractDao, which drives
 * reads and writes through these hooks. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's fields into a prepared statement in column order 1 to 10,
 * and the readEntity pair reads them back from a cursor starting at a given column offset. After
 * an insert, updateKeyAfterInsert copies the SQLite row id into the entity, and getKey and hasKey
 * let the base class tell stored entities from new ones. The column order in createTable, the
 * Property ordinals, the bind indexes and the cursor offsets must all stay aligned.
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
 * DAO for table "GRADES".
*/
public class GradesDao extends AbstractDao<Grades, Long> {

    /**
     * Table name; the SQL below repeats the same quoted literal rather than using this constant,
     * so a rename has to change both.
     */
    public static final String TABLENAME = "GRADES";

    /**
     * Properties of entity Grades.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's ordinal equals the cursor offset used in readEntity and is one less than
         * the bind index in bindValues; _id is the only primary-key property and the only boxed
         * type, so it can be null before the first insert.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property _language = new Property(1, long.class, "_language", false, "_LANGUAGE");
        /**
         * content, scenario, module, timestamp, uploaded and grade are int fields stored in NOT
         * NULL INTEGER columns and read back with cursor.getInt.
         */
        public final static Property Content = new Property(2, int.class, "content", false, "CONTENT");
        public final static Property Scenario = new Property(3, int.class, "scenario", false, "SCENARIO");
        public final static Property Module = new Property(4, int.class, "module", false, "MODULE");
        public final static Property _playlist = new Property(5, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _user = new Property(6, long.class, "_user", false, "_USER");
        public final static Property Timestamp = new Property(7, int.class, "timestamp", false, "TIMESTAMP");
        public final static Property Uploaded = new Property(8, int.class, "uploaded", false, "UPLOADED");
        public final static Property Grade = new Property(9, int.class, "grade", false, "GRADE");
    }


    public GradesDao(DaoConfig config) {
        super(config);
    }
    
    public GradesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same flag applies to the table and to every index, so a repeated call with
        // ifNotExists true leaves existing objects in place, while false makes SQLite fail at the
        // first object that already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GRADES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 1: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 2: content
                "\"SCENARIO\" INTEGER NOT NULL ," + // 3: scenario
                "\"MODULE\" INTEGER NOT NULL ," + // 4: module
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 5: _playlist
                "\"_USER\" INTEGER NOT NULL ," + // 6: _user
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 7: timestamp
                "\"UPLOADED\" INTEGER NOT NULL ," + // 8: uploaded
                "\"GRADE\" INTEGER NOT NULL );"); // 9: grade
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__LANGUAGE ON \"GRADES\"" +
                " (\"_LANGUAGE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_CONTENT ON \"GRADES\"" +
                " (\"CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_SCENARIO ON \"GRADES\"" +
                " (\"SCENARIO\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_MODULE ON \"GRADES\"" +
                " (\"MODULE\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__PLAYLIST ON \"GRADES\"" +
                " (\"_PLAYLIST\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES__USER ON \"GRADES\"" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_TIMESTAMP ON \"GRADES\"" +
                " (\"TIMESTAMP\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_GRADES_UPLOADED ON \"GRADES\"" +
                " (\"UPLOADED\" ASC);");
        // Allows at most one row per combination of language, content, scenario, module, playlist
        // and user. A plain insert of a second grade for, say, user 7, language 1, content 12,
        // scenario 3, module 2 and playlist 5 is rejected by SQLite. Grade, timestamp and uploaded
        // are not part of the key.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GRADES__LANGUAGE_CONTENT_SCENARIO_MODULE__PLAYLIST__USER ON \"GRADES\"" +
                " (\"_LANGUAGE\" ASC,\"CONTENT\" ASC,\"SCENARIO\" ASC,\"MODULE\" ASC,\"_PLAYLIST\" ASC,\"_USER\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops the indexes created above.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GRADES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Grades entity) {
        // Statements are reused across entities, so clearing first keeps the previous entity's id
        // from staying bound when this one's id is null.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // A null id leaves parameter 1 NULL, so the AUTOINCREMENT column assigns a fresh row id
        // that updateKeyAfterInsert then stores back into the entity.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_language());
        stmt.bindLong(3, entity.getContent());
        stmt.bindLong(4, entity.getScenario());
        stmt.bindLong(5, entity.getModule());
        stmt.bindLong(6, entity.get_playlist());
        stmt.bindLong(7, entity.get_user());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.getUploaded());
        stmt.bindLong(10, entity.getGrade());
    }

    /**
     * Same bindings for Android's own statement type; both overloads must bind the same values to
     * the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Grades entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.get_language());
        stmt.bindLong(3, entity.getContent());
        stmt.bindLong(4, entity.getScenario());
        stmt.bindLong(5, entity.getModule());
        stmt.bindLong(6, entity.get_playlist());
        stmt.bindLong(7, entity.get_user());
        stmt.bindLong(8, entity.getTimestamp());
        stmt.bindLong(9, entity.getUploaded());
        stmt.bindLong(10, entity.getGrade());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; a NULL id comes back as
        // null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Grades readEntity(Cursor cursor, int offset) {
        // Arguments follow the Grades constructor order, which is the column order at offsets 0 to
        // 9.
        Grades entity = new Grades( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _language
            cursor.getInt(offset + 2), // content
            cursor.getInt(offset + 3), // scenario
            cursor.getInt(offset + 4), // module
            cursor.getLong(offset + 5), // _playlist
            cursor.getLong(offset + 6), // _user
            cursor.getInt(offset + 7), // timestamp
            cursor.getInt(offset + 8), // uploaded
            cursor.getInt(offset + 9) // grade
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Grades entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor path
        // above.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_language(cursor.getLong(offset + 1));
        entity.setContent(cursor.getInt(offset + 2));
        entity.setScenario(cursor.getInt(offset + 3));
        entity.setModule(cursor.getInt(offset + 4));
        entity.set_playlist(cursor.getLong(offset + 5));
        entity.set_user(cursor.getLong(offset + 6));
        entity.setTimestamp(cursor.getInt(offset + 7));
        entity.setUploaded(cursor.getInt(offset + 8));
        entity.setGrade(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Grades entity, long rowId) {
        // Writes the row id SQLite assigned into the entity so that later updates and deletes find
        // the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Grades entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Grades entity) {
        // A null id means the entity has not been inserted yet.
        return entity.get_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
