/*
 * Maps FastCategories objects to rows of the FAST_CATEGORIES table for greenDAO. It creates and
 * drops the table with three indexes, binds an entity's fields to statement parameters 1 to 8 for
 * writes, and rebuilds entities from a cursor starting at a given column offset. Column positions
 * are shared by Properties, createTable, bindValues and readEntity, so all four must change
 * together. The id column is an autoincrement key, and the DAO copies it into the entity after
 * each insert.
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
 * DAO for table "FAST_CATEGORIES".
*/
public class FastCategoriesDao extends AbstractDao<FastCategories, Long> {

    public static final String TABLENAME = "FAST_CATEGORIES";

    /**
     * Properties of entity FastCategories.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is the cursor position relative to the
         * offset, and adding one gives the bind parameter index. Only Id is the primary key, and
         * it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, int.class, "content", false, "CONTENT");
        public final static Property _category = new Property(2, long.class, "_category", false, "_CATEGORY");
        public final static Property Android = new Property(3, String.class, "android", false, "ANDROID");
        public final static Property Image = new Property(4, String.class, "image", false, "IMAGE");
        public final static Property _language = new Property(5, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(6, String.class, "name", false, "NAME");
        public final static Property Count = new Property(7, long.class, "count", false, "COUNT");
    }


    /**
     * Builds the DAO without a session. DaoSession uses the two-argument constructor below
     * instead.
     */
    public FastCategoriesDao(DaoConfig config) {
        super(config);
    }
    
    public FastCategoriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same clause is added to the table statement and to all
        // three index statements, so running this against an existing schema does nothing instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the three TEXT columns accept NULL. CONTENT, _CATEGORY, _LANGUAGE and COUNT are NOT
        // NULL, matching their primitive fields in the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"FAST_CATEGORIES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" INTEGER NOT NULL ," + // 1: content
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 2: _category
                "\"ANDROID\" TEXT," + // 3: android
                "\"IMAGE\" TEXT," + // 4: image
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 5: _language
                "\"NAME\" TEXT," + // 6: name
                "\"COUNT\" INTEGER NOT NULL );"); // 7: count
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_CATEGORIES_CONTENT ON \"FAST_CATEGORIES\"" +
                " (\"CONTENT\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_CATEGORIES__CATEGORY ON \"FAST_CATEGORIES\"" +
                " (\"_CATEGORY\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_FAST_CATEGORIES__LANGUAGE ON \"FAST_CATEGORIES\"" +
                " (\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes together with the table, so no separate DROP INDEX is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAST_CATEGORIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FastCategories entity) {
        // Bindings are cleared first because greenDAO reuses the statement. A null field is then
        // left unbound, which SQLite treats as NULL. For example, a new entity with a null id
        // leaves parameter 1 NULL, so SQLite assigns the autoincrement key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, each at its Properties ordinal plus one.
        stmt.bindLong(2, entity.getContent());
        stmt.bindLong(3, entity.get_category());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(4, android);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getCount());
    }

    /**
     * Same binding for Android's SQLiteStatement type. Both overloads must stay in step with each
     * other and with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FastCategories entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getContent());
        stmt.bindLong(3, entity.get_category());
 
        String android = entity.getAndroid();
        if (android != null) {
            stmt.bindString(4, android);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(5, image);
        }
        stmt.bindLong(6, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(7, name);
        }
        stmt.bindLong(8, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor. For example, offset 3
        // reads id from column 3 and count from column 10.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FastCategories readEntity(Cursor cursor, int offset) {
        // Only id and the three TEXT columns are checked for NULL. The other four columns are NOT
        // NULL in the table and are read directly into primitives.
        FastCategories entity = new FastCategories( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // content
            cursor.getLong(offset + 2), // _category
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // android
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image
            cursor.getLong(offset + 5), // _language
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // name
            cursor.getLong(offset + 7) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FastCategories entity, int offset) {
        // Overwrites every field of an existing entity in place, so a refresh keeps the same
        // object instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.getInt(offset + 1));
        entity.set_category(cursor.getLong(offset + 2));
        entity.setAndroid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.set_language(cursor.getLong(offset + 5));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCount(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FastCategories entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so after an insert getId()
        // returns it and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FastCategories entity) {
        // A null entity gives a null key instead of an exception. hasKey below has no such check
        // and dereferences its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FastCategories entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to write changes to existing FAST_CATEGORIES rows.
        return true;
    }
    
}
