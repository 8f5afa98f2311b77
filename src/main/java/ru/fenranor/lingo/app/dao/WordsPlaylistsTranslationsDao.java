/*
 * Maps playlist name translations to rows of WORDS_PLAYLISTS_TRANSLATIONS for the greenDAO base
 * class. The base class calls bindValues on insert and update, readEntity and readKey on load, and
 * updateKeyAfterInsert once SQLite returns the new row id. createTable adds a unique index on the
 * playlist and language pair, so each playlist holds at most one name per language. Unlike
 * WORDS_PLAYLISTS, the key is nullable and assigned by the database: an entity with a null id gets
 * its id from the insert.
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
 * DAO for table "WORDS_PLAYLISTS_TRANSLATIONS".
*/
public class WordsPlaylistsTranslationsDao extends AbstractDao<WordsPlaylistsTranslations, Long> {

    public static final String TABLENAME = "WORDS_PLAYLISTS_TRANSLATIONS";

    /**
     * Properties of entity WordsPlaylistsTranslations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is statement parameter n+1 and cursor column offset+n, so adding a column
         * means updating createTable, both bindValues and both readEntity methods together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _playlist = new Property(1, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }


    public WordsPlaylistsTranslationsDao(DaoConfig config) {
        super(config);
    }
    
    public WordsPlaylistsTranslationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after the highest
        // row is deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"WORDS_PLAYLISTS_TRANSLATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 1: _playlist
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"NAME\" TEXT);"); // 3: name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_WORDS_PLAYLISTS_TRANSLATIONS__PLAYLIST__LANGUAGE ON \"WORDS_PLAYLISTS_TRANSLATIONS\"" +
                " (\"_PLAYLIST\" ASC,\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WORDS_PLAYLISTS_TRANSLATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordsPlaylistsTranslations entity) {
        // Parameters left unbound after clearBindings go in as NULL. On insert, a null id lets
        // SQLite choose the next id, and a null name stores NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A second row with the same _playlist and _language fails on the unique index.
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordsPlaylistsTranslations entity) {
        // Mirror of the method above for the platform statement type; keep both identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_playlist());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key column is checked for NULL, so a missing key reads as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WordsPlaylistsTranslations readEntity(Cursor cursor, int offset) {
        // With offset 2, id is read from column 2, _playlist from 3, _language from 4 and name
        // from 5.
        WordsPlaylistsTranslations entity = new WordsPlaylistsTranslations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _playlist
            cursor.getLong(offset + 2), // _language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WordsPlaylistsTranslations entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_playlist(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(WordsPlaylistsTranslations entity, long rowId) {
        // rowId comes from the insert, and because _id is INTEGER PRIMARY KEY it is the new id
        // itself, so the object can then be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WordsPlaylistsTranslations entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WordsPlaylistsTranslations entity) {
        // True only after the entity was loaded or inserted, or after an id was set by hand.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
