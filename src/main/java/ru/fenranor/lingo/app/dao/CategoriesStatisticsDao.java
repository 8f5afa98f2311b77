/*
 * Maps CategoriesStatistics objects to the CATEGORIES_STATISTICS table through greenDAO. Unlike
 * CategoriesDao, the key is a nullable Long: a new object with a null id is inserted with the id
 * column unbound, SQLite assigns a value through AUTOINCREMENT, and updateKeyAfterInsert writes it
 * back into the object. createTable also builds two lookup indexes and a unique index allowing one
 * row per user, language, content and category.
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
 * DAO for table "CATEGORIES_STATISTICS".
*/
public class CategoriesStatisticsDao extends AbstractDao<CategoriesStatistics, Long> {

    public static final String TABLENAME = "CATEGORIES_STATISTICS";

    /**
     * Properties of entity CategoriesStatistics.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the column's place in a read row and is one less than its bind
         * index; Id maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _user = new Property(1, long.class, "_user", false, "_USER");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Content = new Property(3, int.class, "content", false, "CONTENT");
        public final static Property _category = new Property(4, long.class, "_category", false, "_CATEGORY");
        public final static Property Progress = new Property(5, int.class, "progress", false, "PROGRESS");
    }


    public CategoriesStatisticsDao(DaoConfig config) {
        super(config);
    }
    
    public CategoriesStatisticsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on all three indexes, so a repeated call with true
        // leaves everything in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORIES_STATISTICS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_USER\" INTEGER NOT NULL ," + // 1: _user
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"CONTENT\" INTEGER NOT NULL ," + // 3: content
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 4: _category
                "\"PROGRESS\" INTEGER NOT NULL );"); // 5: progress
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORIES_STATISTICS__USER ON \"CATEGORIES_STATISTICS\"" +
                " (\"_USER\" ASC);");
        db.execSQL("CREATE INDEX " + constraint + "IDX_CATEGORIES_STATISTICS__LANGUAGE ON \"CATEGORIES_STATISTICS\"" +
                " (\"_LANGUAGE\" ASC);");
        // A plain insert of a second row with the same user, language, content and category is
        // rejected, so new progress for a category goes into its existing row.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CATEGORIES_STATISTICS__USER__LANGUAGE_CONTENT__CATEGORY ON \"CATEGORIES_STATISTICS\"" +
                " (\"_USER\" ASC,\"_LANGUAGE\" ASC,\"CONTENT\" ASC,\"_CATEGORY\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORIES_STATISTICS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoriesStatistics entity) {
        // Clearing drops the previous row's values, so an unbound id goes in as NULL and receives
        // a fresh key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A non-null id is bound as given, which makes the insert use that key.
            stmt.bindLong(1, id);
        }
        // The NOT NULL columns are bound every time; content and progress, though int, are bound
        // as long.
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.get_category());
        stmt.bindLong(6, entity.getProgress());
    }

    /**
     * Same as above for Android's own statement type; both overloads must bind columns 1 to 6 in
     * the same order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoriesStatistics entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_user());
        stmt.bindLong(3, entity.get_language());
        stmt.bindLong(4, entity.getContent());
        stmt.bindLong(5, entity.get_category());
        stmt.bindLong(6, entity.getProgress());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CategoriesStatistics readEntity(Cursor cursor, int offset) {
        CategoriesStatistics entity = new CategoriesStatistics( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _user
            cursor.getLong(offset + 2), // _language
            cursor.getInt(offset + 3), // content
            cursor.getLong(offset + 4), // _category
            cursor.getInt(offset + 5) // progress
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoriesStatistics entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_user(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setContent(cursor.getInt(offset + 3));
        entity.set_category(cursor.getLong(offset + 4));
        entity.setProgress(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CategoriesStatistics entity, long rowId) {
        // Writes the database-assigned row id back so later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CategoriesStatistics entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CategoriesStatistics entity) {
        // A null id marks an object that has never been inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
