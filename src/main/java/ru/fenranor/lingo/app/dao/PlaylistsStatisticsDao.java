/*
 * Maps PlaylistsStatistics objects to the PLAYLISTS_STATISTICS table through greenDAO's
 * AbstractDao. createTable builds the table with an auto-increment key, single-column indexes on
 * user and language, and a unique index over user, language, content and playlist; bindValues
 * fills insert and update statements; readKey and readEntity turn a cursor row back into a key or
 * an object. Column order is shared by Properties, the table text, the 1-based bind indexes and
 * the 0-based cursor offsets, so these must change in step.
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
 * DAO for table "PLAYLISTS_STATISTICS".
*/
public class PlaylistsStatisticsDao extends AbstractDao<PlaylistsStatistics, Long> {

    public static final String TABLENAME = "PLAYLISTS_STATISTICS";

    /**
     * Properties of entity PlaylistsStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java field is id but the column is _id; queries should use this Property rather than
         * either name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Content = new Property(3, int.class, "content", false, "CONTENT");
        public final static Property _playlist = new Property(4, long.class, "_playlist", false, "_PLAYLIST");
        public final static Property Progress = new Property(5, int.class, "progress", false, "PROGRESS");
        public final static Property GameStatus = new Property(6, int.class, "gameStatus", false, "GAME_STATUS");
    }


    public PlaylistsStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public PlaylistsStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except the key is NOT NULL, matching the primitive fields; AUTOINCREMENT
        // lets SQLite choose the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"PLAYLISTS_STATISTICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 3: content
                "\"_PLAYLIST\" INTEGER NOT NULL ," + // 4: _playlist
                "\"PROGRESS\" INTEGER NOT NULL ," + // 5: progress
                "\"GAME_STATUS\" INTEGER NOT NULL );"); // 6: gameStatus
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAYLISTS_STATISTICS__USER ON \"PLAYLISTS_STATISTICS\"" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_PLAYLISTS_STATISTICS__LANGUAGE ON \"PLAYLISTS_STATISTICS\"" +
                " (\"_LANGUAGE\" ASC);");
        // Allows at most one row per user, language, content type and playlist; a plain insert of
        // a second row with the same four values fails with a constraint error, so new progress
        // must update the existing row or use insert-or-replace.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PLAYLISTS_STATISTICS__USER__LANGUAGE_CONTENT__PLAYLIST ON \"PLAYLISTS_STATISTICS\"" +
                " (\"_USER\" ASC,\"_LANGUAGE\" ASC,\"CONTENT\" ASC,\"_PLAYLIST\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLAYLISTS_STATISTICS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PlaylistsStatistics entity) {
        // Clearing first stops a previous entity's id from staying bound; a null id leaves
        // parameter 1 NULL, so SQLite assigns the next key on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        // content, progress and gameStatus are ints widened to long for binding; reading narrows
        // them back with getInt.
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.get_playlist());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getGameStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PlaylistsStatistics entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.get_playlist());
        stmt.bindLong(6, entity.getProgress());
        stmt.bindLong(7, entity.getGameStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key type is a nullable Long, so a NULL column yields null; with offset 2 the key is
        // read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PlaylistsStatistics readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+6 in Properties order; with offset 0, column 4
        // becomes _playlist and column 6 gameStatus.
        PlaylistsStatistics entity = new PlaylistsStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getInt(offset + 3), // content
            cursor.getLong(offset + 4), // _playlist
            cursor.getInt(offset + 5), // progress
            cursor.getInt(offset + 6) // gameStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlaylistsStatistics entity, int offset) {
        // Overwrites every field of an existing object, including a null id, so one object can be
        // refreshed from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setContent(cursor.getInt(offset + 3));
        entity.set_playlist(cursor.getLong(offset + 4));
        entity.setProgress(cursor.getInt(offset + 5));
        entity.setGameStatus(cursor.getInt(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PlaylistsStatistics entity, long rowId) {
        // Stores the insert's row id in the entity, so a later update or delete addresses the same
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlaylistsStatistics entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PlaylistsStatistics entity) {
        // greenDAO's save updates when this is true and inserts when the id is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
