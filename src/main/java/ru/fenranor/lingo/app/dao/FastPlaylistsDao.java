/*
 * Maps FastPlaylists objects to the FAST_PLAYLISTS SQLite table for greenDAO's AbstractDao, which
 * calls these overrides during inserts, updates and loads. createTable builds the table with an
 * autoincrement _id and four indexed id columns. bindValues copies entity fields into statement
 * slots 1..8, readKey and readEntity read them back from cursor columns starting at an offset, and
 * updateKeyAfterInsert stores the generated row id in the entity. Properties, createTable, both
 * bindValues overloads and readEntity share one column order, so a new column must go at the same
 * position in all of them.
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
 * DAO for table "FAST_PLAYLISTS".
*/
public class FastPlaylistsDao extends AbstractDao<FastPlaylists, Long> {

    public static final String TABLENAME = "FAST_PLAYLISTS";

    /**
     * Properties of entity FastPlaylists.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column offset used in readEntity and is one less than the
         * slot used in bindValues; Id is the only primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _content = new Property(1, int.class, "_content", false, "_CONTENT");
        public final static Property _playlist = new Property(2, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _category = new Property(3, long.class, "_category", false, "_CATEGORY");
        public final static Property _language = new Property(4, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Android = new Property(6, String.class, "android", false, "ANDROID");
        public final static Property Count = new Property(7, long.class, "count", false, "COUNT");
    }


    public FastPlaylistsDao(DaoConfig config) {
        super(config);
    }
    
    public FastPlaylistsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and all four indexes, so with ifNotExists true a
        // repeat call on an existing schema does nothing, while with false any existing table or
        // index makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAST_PLAYLISTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_CONTENT\" INTEGER NOT NULL ," + // 1: _content
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 2: _playlist
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 3: _category
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 4: _language
                "\"NAME\" TEXT," + // 5: name
                "\"ANDROID\" TEXT," + // 6: android
                "\"COUNT\" INTEGER NOT NULL );"); // 7: count
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__CONTENT ON \"FAST_PLAYLISTS\"" +
                " (\"_CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__PLAYLIST ON \"FAST_PLAYLISTS\"" +
                " (\"_PLAYLIST\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__CATEGORY ON \"FAST_PLAYLISTS\"" +
                " (\"_CATEGORY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_PLAYLISTS__LANGUAGE ON \"FAST_PLAYLISTS\"" +
                " (\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAST_PLAYLISTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FastPlaylists entity) {
        // Statements are reused, so clearing first keeps a previous entity's values out of slots
        // this one leaves unbound; without it a null name would reuse the last bound name instead
        // of writing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 unbound, so the insert writes NULL into _id and SQLite assigns
        // the next autoincrement value, which updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_playlist());
        stmt.bindLong(4, entity.get_category());
        stmt.bindLong(5, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(7, android);
        }
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FastPlaylists entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_content());
        stmt.bindLong(3, entity.get_playlist());
        stmt.bindLong(4, entity.get_category());
        stmt.bindLong(5, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(7, android);
        }
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL _id as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FastPlaylists readEntity(Cursor cursor, int offset) {
        // Only id, name and android are checked for NULL, matching the columns createTable leaves
        // nullable; the offset lets the row start after other columns in a wider result.
        FastPlaylists entity = new FastPlaylists( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // _content
            cursor.getLong(offset + 2), // _playlist
            cursor.getLong(offset + 3), // _category
            cursor.getLong(offset + 4), // _language
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // android
            cursor.getLong(offset + 7) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FastPlaylists entity, int offset) {
        // Refreshes an existing object with the same column mapping as the constructor-based
        // readEntity above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_content(cursor.getInt(offset + 1));
        entity.set_playlist(cursor.getLong(offset + 2));
        entity.set_category(cursor.getLong(offset + 3));
        entity.set_language(cursor.getLong(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAndroid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FastPlaylists entity, long rowId) {
        // Since _id is INTEGER PRIMARY KEY, the row id SQLite returns is the stored key, so the
        // entity's id matches the table from here on.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FastPlaylists entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FastPlaylists entity) {
        // Unlike getKey this dereferences the entity, so a null argument throws
        // NullPointerException; a null id counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
