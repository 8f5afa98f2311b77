/*
 * Maps Slides objects to the two-column SLIDES table through greenDAO's AbstractDao, with no index
 * beside the primary key. createTable and dropTable manage the table, bindValues writes key and
 * file name into a statement, and readKey and readEntity rebuild them from a cursor row. The key
 * is a primitive long the caller supplies, so it is always bound and read without a null check.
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
 * DAO for table "SLIDES".
*/
public class SlidesDao extends AbstractDao<Slides, Long> {

    public static final String TABLENAME = "SLIDES";

    /**
     * Properties of entity Slides.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Filename = new Property(1, String.class, "filename", false, "FILENAME");
    }


    public SlidesDao(DaoConfig config) {
        super(config);
    }
    
    public SlidesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the CREATE fails when the table already exists; true makes
        // repeated setup a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLIDES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"FILENAME\" TEXT);"); // 1: filename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLIDES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Slides entity) {
        // Clearing first matters when the statement is reused: a null filename then stays unbound
        // and is stored as NULL instead of keeping the previous slide's name.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Slides entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String filename = entity.getFilename();
        if (filename != null) {
            stmt.bindString(2, filename);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check, as the key column is NOT NULL; offset 2 reads the key from column 2.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Slides readEntity(Cursor cursor, int offset) {
        // FILENAME is nullable, so a NULL column becomes a null String.
        Slides entity = new Slides( //
            cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // filename
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Slides entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.setFilename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Slides entity, long rowId) {
        // Writes the row id back into the entity; since the key is bound on insert and is an
        // INTEGER PRIMARY KEY, this is the value the caller set.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Slides entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Slides entity) {
        // Throws for every entity, since a primitive long key cannot be absent; anything that
        // calls it, such as greenDAO's save, receives this exception.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
