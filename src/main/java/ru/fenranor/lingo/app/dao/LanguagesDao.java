/*
 * Maps Languages entities to the LANGUAGES table through greenDAO's AbstractDao hooks. Unlike the
 * other tables here, the primary key is a primitive long that the caller supplies. It is always
 * bound on insert and read straight from the cursor, so there is no null-key path. The code and
 * name columns are nullable text and round-trip as null. hasKey is unsupported because a primitive
 * key cannot signal a missing value.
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
 * DAO for table "LANGUAGES".
*/
public class LanguagesDao extends AbstractDao<Languages, Long> {

    public static final String TABLENAME = "LANGUAGES";

    /**
     * Properties of entity Languages.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primitive long key, unlike the boxed ids of the other entities, so the DAO cannot tell a
         * new object from a stored one by its key.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public LanguagesDao(DaoConfig config) {
        super(config);
    }
    
    public LanguagesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No AUTOINCREMENT: the id bound from the entity becomes the row id, so inserting two
        // languages with the same id is rejected by the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"CODE\" TEXT," + // 1: code
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Languages entity) {
        stmt.clearBindings();
 
        // Always bound, even if the caller never set it; whatever get_id returns becomes the
        // stored key.
        stmt.bindLong(1, entity.get_id());
 
        String code = entity.getCode();
        // A null code leaves parameter 2 NULL because clearBindings ran first; name below follows
        // the same rule.
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Languages entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made here, because the NOT NULL primary key column always holds a
        // value.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Languages readEntity(Cursor cursor, int offset) {
        Languages entity = new Languages( //
            cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Languages entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Languages entity, long rowId) {
        // For an INTEGER PRIMARY KEY the row id equals the bound id, so this normally writes back
        // the same value.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Languages entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Languages entity) {
        // Always throws UnsupportedOperationException, because a primitive key gives no way to
        // tell that an id is missing.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
