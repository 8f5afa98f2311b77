/*
 * Maps PlaylistPhrases link rows, each pairing a playlist id with a phrase id, to PLAYLIST_PHRASES
 * for greenDAO. createTable sets up the table and a unique index over (_PLAYLIST, _PHRASE), so a
 * phrase can be linked to a given playlist only once; bindValues fills statements, and readKey and
 * readEntity read rows back. They all use the column order _id, _PLAYLIST, _PHRASE. Keys are
 * nullable, generated by SQLite at insert, and written back by updateKeyAfterInsert.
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
 * DAO for table "PLAYLIST_PHRASES".
*/
public class PlaylistPhrasesDao extends AbstractDao<PlaylistPhrases, Long> {

    public static final String TABLENAME = "PLAYLIST_PHRASES";

    /**
     * Properties of entity PlaylistPhrases.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position shared by bindValues and readEntity; only Id is the
         * primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _playlist = new Property(1, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _phrase = new Property(2, long.class, "_phrase", false, "_PHRASE");
    }


    public PlaylistPhrasesDao(DaoConfig config) {
        super(config);
    }
    
    public PlaylistPhrasesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Linking phrase 7 to playlist 3 twice fails on the second insert because of the unique
        // index that follows; AUTOINCREMENT keeps ids of deleted links from being handed out
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST_PHRASES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 1: _playlist
                "\"_PHRASE\" INTEGER NOT NULL );"); // 2: _phrase
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PLAYLIST_PHRASES__PLAYLIST__PHRASE ON \"PLAYLIST_PHRASES\"" +
                " (\"_PLAYLIST\" ASC,\"_PHRASE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST_PHRASES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistPhrases entity) {
        // Only the id can be left unbound, and after clearing it then inserts as NULL so SQLite
        // picks the key; both link columns are always bound since they are primitives.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_phrase());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistPhrases entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_phrase());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Maps a NULL _id to null rather than to a numeric key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlaylistPhrases readEntity(Cursor cursor, int offset) {
        // With offset 2 the values come from columns 2, 3 and 4; only id is checked for NULL
        // because the link columns are NOT NULL.
        PlaylistPhrases entity = new PlaylistPhrases( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _playlist
            cursor.getLong(offset + 2) // _phrase
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlaylistPhrases entity, int offset) {
        // Overwrites all three fields of the given object from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_playlist(cursor.getLong(offset + 1));
        entity.set_phrase(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlaylistPhrases entity, long rowId) {
        // Copies the id SQLite generated into the entity just inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlaylistPhrases entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlaylistPhrases entity) {
        // An entity counts as keyed once its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
