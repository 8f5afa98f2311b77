/*
 * Maps PlaylistWords link rows, each a playlist id and a word id, to the PLAYLIST_WORDS table for
 * greenDAO. createTable creates the table and a unique index on (_PLAYLIST, _WORD), so one word is
 * linked to a given playlist at most once. bindValues, readKey and readEntity convert between
 * entities and rows using the column order _id, _PLAYLIST, _WORD. The key is nullable, generated
 * by SQLite on insert and copied into the entity by updateKeyAfterInsert.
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
 * DAO for table "PLAYLIST_WORDS".
*/
public class PlaylistWordsDao extends AbstractDao<PlaylistWords, Long> {

    public static final String TABLENAME = "PLAYLIST_WORDS";

    /**
     * Properties of entity PlaylistWords.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is a column position shared by statements and cursors; Id is the primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _playlist = new Property(1, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _word = new Property(2, long.class, "_word", false, "_WORD");
    }


    public PlaylistWordsDao(DaoConfig config) {
        super(config);
    }
    
    public PlaylistWordsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because of the unique index created below, adding word 9 to playlist 1 a second time
        // fails; AUTOINCREMENT prevents ids of deleted rows from being reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLIST_WORDS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 1: _playlist
                "\"_WORD\" INTEGER NOT NULL );"); // 2: _word
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PLAYLIST_WORDS__PLAYLIST__WORD ON \"PLAYLIST_WORDS\"" +
                " (\"_PLAYLIST\" ASC,\"_WORD\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLIST_WORDS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistWords entity) {
        // Cleared first so a null id, left unbound, inserts as NULL and SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_word());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistWords entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_word());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Yields null for a NULL _id instead of a numeric key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlaylistWords readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, e.g. offset 3 reads id at 3 and word at 5; only id
        // may be NULL.
        PlaylistWords entity = new PlaylistWords( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _playlist
            cursor.getLong(offset + 2) // _word
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlaylistWords entity, int offset) {
        // Updates the given object in place with all three column values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_playlist(cursor.getLong(offset + 1));
        entity.set_word(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlaylistWords entity, long rowId) {
        // Stores the generated row id in the inserted entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlaylistWords entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlaylistWords entity) {
        // True once the id is set, by the caller or after insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
