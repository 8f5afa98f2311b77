/*
 * Maps Categories objects to the CATEGORIES table through greenDAO: it creates and drops the
 * table, copies an entity's fields into insert or update statements, and builds entities back from
 * cursor rows. The key is the category's own _id, a non-null INTEGER PRIMARY KEY, so an insert
 * keeps the id the entity already carries. When a session is given, each entity the DAO attaches
 * receives it, which Categories.getTranslations needs to query its translations.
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
 * DAO for table "CATEGORIES".
*/
public class CategoriesDao extends AbstractDao<Categories, Long> {

    public static final String TABLENAME = "CATEGORIES";

    /**
     * Properties of entity Categories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is the column's position in a read row, matching the
         * offsets in readEntity and one less than the bind index in bindValues.
         */
        public final static Property _id = new Property(0, long.class, "_id", true, "_id");
        public final static Property Android = new Property(1, String.class, "android", false, "ANDROID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
    }

    /**
     * Stays null when the one-argument constructor is used, and then attached categories cannot
     * load translations.
     */
    private DaoSession daoSession;


    public CategoriesDao(DaoConfig config) {
        super(config);
    }
    
    public CategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing for an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: _id
                "\"ANDROID\" TEXT," + // 1: android
                "\"IMAGE\" TEXT);"); // 2: image
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Categories entity) {
        // Clearing matters because null strings are left unbound; otherwise a value bound for the
        // previous entity on this reused statement would be written instead of NULL.
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(2, android);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    /**
     * Same binding for Android's own statement type; both overloads must keep the same column
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Categories entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.get_id());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(2, android);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
    }

    @Override
    protected final void attachEntity(Categories entity) {
        super.attachEntity(entity);
        // Without this, getTranslations on a loaded category throws the detached-entity exception.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is made, as _id is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Categories readEntity(Cursor cursor, int offset) {
        Categories entity = new Categories( //
            cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // android
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // image
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Categories entity, int offset) {
        entity.set_id(cursor.getLong(offset + 0));
        entity.setAndroid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Categories entity, long rowId) {
        // The row id SQLite returns equals the INTEGER PRIMARY KEY, so this only confirms the id
        // that was bound.
        entity.set_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Categories entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Categories entity) {
        // A primitive key is always present, so whether a category is stored cannot be judged from
        // it, and the method refuses.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
