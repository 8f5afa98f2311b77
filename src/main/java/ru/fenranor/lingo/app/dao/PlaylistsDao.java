/*
 * Maps Playlists objects to the PLAYLISTS table through greenDAO's AbstractDao: static methods
 * create or drop the table and its index on the category column, bindValues copies an entity into
 * an insert or update statement, and readKey and readEntity rebuild a key or an entity from a
 * cursor row. Column positions are shared by Properties, the CREATE TABLE text, the 1-based
 * binding indexes and the 0-based cursor offsets, so all four must change together. The key is a
 * primitive long that the caller sets.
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
 * DAO for table "PLAYLISTS".
*/
public class PlaylistsDao extends AbstractDao<Playlists, Long> {

    public static final String TABLENAME = "PLAYLISTS";

    /**
     * Properties of entity Playlists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; its column is lower-case _id while the other two are
         * upper case, so queries should go through these Property constants rather than guessed
         * column names.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property _cat = new Property(1, long.class, "_cat", false, "_CAT");
        public final static Property Android = new Property(2, String.class, "android", false, "ANDROID");
    }


    public PlaylistsDao(DaoConfig config) {
        super(config);
    }
    
    public PlaylistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint both CREATE statements fail if the table or index already
        // exists; passing true makes repeated setup harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLISTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"_CAT\" INTEGER NOT NULL ," + // 1: _cat
                "\"ANDROID\" TEXT);"); // 2: android
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAYLISTS__CAT ON \"PLAYLISTS\"" +
                " (\"_CAT\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLISTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Playlists entity) {
        // Clearing first matters because a statement is reused: a null android must leave
        // parameter 3 unbound, which SQLite stores as NULL, instead of keeping the previous
        // entity's text.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.get_cat());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(3, android);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Playlists entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
        stmt.bindLong(2, entity.get_cat());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(3, android);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, since the key column is NOT NULL; offset is where this entity's columns
        // start in the cursor, so offset 4 reads the key from column 4.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Playlists readEntity(Cursor cursor, int offset) {
        // Only the android column is nullable, so it alone is checked before reading; a NULL
        // becomes a null String.
        Playlists entity = new Playlists( //
            cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // _cat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // android
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Playlists entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.set_cat(cursor.getLong(offset + 1));
        entity.setAndroid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Playlists entity, long rowId) {
        // Writes the SQLite row id back into the entity; for an INTEGER PRIMARY KEY that id equals
        // the key bound on insert.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Playlists entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Playlists entity) {
        // Throws for every entity, because a primitive long key has no absent state; anything that
        // calls it, such as greenDAO's save, receives this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
