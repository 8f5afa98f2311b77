/*
 * Maps Words objects to the single-column WORDS table for greenDAO's AbstractDao. The key is the
 * primitive _id, always bound on insert, so ids come from the caller and each row records only
 * that a word id is present.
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
 * DAO for table "WORDS".
*/
public class WordsDao extends AbstractDao<Words, Long> {

    public static final String TABLENAME = "WORDS";

    /**
     * Properties of entity Words.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
    }


    public WordsDao(DaoConfig config) {
        super(config);
    }
    
    public WordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A NOT NULL INTEGER PRIMARY KEY without AUTOINCREMENT, so the stored value is exactly the
        // bound _id.
        db.execSQL("CREATE TABLE " + constraint + "\"WORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Words entity) {
        stmt.clearBindings();
 
        // An unset _id is bound as 0, so inserting two such entities collides on the key.
        stmt.bindLong(1, entity.get_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Words entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because the key column is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Words readEntity(Cursor cursor, int offset) {
        Words entity = new Words( //
            cursor.getLong(offset + 0) // _id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Words entity, int offset) {
        // Refills an existing instance; the id is its only column.
        entity.set_id(cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Words entity, long rowId) {
        // _id aliases the SQLite row id, so this writes back the bound value, e.g. 42 stays 42.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Words entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Words entity) {
        // Every call throws: a primitive key has no null state to mark an unsaved entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
