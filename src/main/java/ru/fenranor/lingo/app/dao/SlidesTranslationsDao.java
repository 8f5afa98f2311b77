/*
 * Maps SlidesTranslations objects to the SLIDES_TRANSLATIONS table through the hooks greenDAO's
 * AbstractDao calls when it inserts, updates, loads and keys entities. Each Property ordinal is
 * both the column position in createTable and the cursor offset read in readEntity, and the bind
 * index is that ordinal plus one, so all three must change together. The key is the nullable id:
 * an insert with a null id lets SQLite pick the row id, and updateKeyAfterInsert copies it back
 * onto the entity.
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
 * DAO for table "SLIDES_TRANSLATIONS".
*/
public class SlidesTranslationsDao extends AbstractDao<SlidesTranslations, Long> {

    public static final String TABLENAME = "SLIDES_TRANSLATIONS";

    /**
     * Properties of entity SlidesTranslations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag makes Id the entity key; the Java field is id while the column is
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _slide = new Property(1, long.class, "_slide", false, "_SLIDE");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Transcription = new Property(4, String.class, "transcription", false, "TRANSCRIPTION");
    }


    public SlidesTranslationsDao(DaoConfig config) {
        super(config);
    }
    
    public SlidesTranslationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix guards both the table and its index, so passing true makes a repeated call
        // harmless, while false fails if either already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (_SLIDE, _LANGUAGE) makes SQLite reject a second row for the same
        // slide and language, so a new text for an existing pair has to update that row.
        db.execSQL("CREATE TABLE " + constraint + "\"SLIDES_TRANSLATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_SLIDE\" INTEGER NOT NULL ," + // 1: _slide
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"NAME\" TEXT," + // 3: name
                "\"TRANSCRIPTION\" TEXT);"); // 4: transcription
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SLIDES_TRANSLATIONS__SLIDE__LANGUAGE ON \"SLIDES_TRANSLATIONS\"" +
                " (\"_SLIDE\" ASC,\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the table's indexes along with it, so the unique index needs no statement
        // of its own.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLIDES_TRANSLATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SlidesTranslations entity) {
        // The statement is reused between entities, so earlier bindings are cleared first; a field
        // skipped below because it is null then binds as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next AUTOINCREMENT id, e.g. 8
        // when the largest id ever used is 7.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Both primitive references are always bound; an unset field is stored as 0, which the NOT
        // NULL columns accept.
        stmt.bindLong(2, entity.get_slide());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String transcription = entity.getTranscription();
        if (transcription != null) {
            stmt.bindString(5, transcription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SlidesTranslations entity) {
        // Same bindings as above for the platform statement type; the two bodies must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_slide());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String transcription = entity.getTranscription();
        if (transcription != null) {
            stmt.bindString(5, transcription);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; a NULL in its first column gives
        // a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SlidesTranslations readEntity(Cursor cursor, int offset) {
        SlidesTranslations entity = new SlidesTranslations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _slide
            cursor.getLong(offset + 2), // _language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // transcription
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SlidesTranslations entity, int offset) {
        // Refills an existing instance in the same column order as the constructor path above,
        // overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_slide(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranscription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SlidesTranslations entity, long rowId) {
        // Puts the assigned row id on the entity, so after an insert that got id 8, getId()
        // returns 8 and hasKey turns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SlidesTranslations entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SlidesTranslations entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
