/*
 * Maps PhrasesCategoriesTranslations to the PHRASES_CATEGORIES_TRANSLATIONS table and answers the
 * to-many lookup behind PhrasesCategories.getTranslations. Rows inserted with a null id get an
 * autoincrement _id, and a unique index allows one row per category and language pair. bindValues
 * writes slots 1..4, readEntity reads columns offset+0..offset+3, and
 * _queryPhrasesCategories_Translations keeps one prepared query for the lookup, building it on
 * first use and binding the category id on each call.
 */
package ru.fenranor.lingo.app.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "PHRASES_CATEGORIES_TRANSLATIONS".
*/
public class PhrasesCategoriesTranslationsDao extends AbstractDao<PhrasesCategoriesTranslations, Long> {

    public static final String TABLENAME = "PHRASES_CATEGORIES_TRANSLATIONS";

    /**
     * Properties of entity PhrasesCategoriesTranslations.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property _category = new Property(1, long.class, "_category", false, "_CATEGORY");
        public final static Property _language = new Property(2, long.class, "_language", false, "_LANGUAGE");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }

    /**
     * Built lazily and shared by every caller; each call binds its category on a per-thread copy
     * rather than on this instance.
     */
    private Query<PhrasesCategoriesTranslations> phrasesCategories_TranslationsQuery;

    public PhrasesCategoriesTranslationsDao(DaoConfig config) {
        super(config);
    }
    
    public PhrasesCategoriesTranslationsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created next makes a second row with the same _CATEGORY and _LANGUAGE
        // fail on insert; for example category 5 in language 2 can hold only one name.
        db.execSQL("CREATE TABLE " + constraint + "\"PHRASES_CATEGORIES_TRANSLATIONS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"_CATEGORY\" INTEGER NOT NULL ," + // 1: _category
                "\"_LANGUAGE\" INTEGER NOT NULL ," + // 2: _language
                "\"NAME\" TEXT);"); // 3: name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_PHRASES_CATEGORIES_TRANSLATIONS__CATEGORY__LANGUAGE ON \"PHRASES_CATEGORIES_TRANSLATIONS\"" +
                " (\"_CATEGORY\" ASC,\"_LANGUAGE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHRASES_CATEGORIES_TRANSLATIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhrasesCategoriesTranslations entity) {
        // Clearing first stops a null id or name from reusing the previous entity's bound value; a
        // null id then inserts as NULL and SQLite assigns the next autoincrement key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_category());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhrasesCategoriesTranslations entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.get_category());
        stmt.bindLong(3, entity.get_language());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id is returned as null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PhrasesCategoriesTranslations readEntity(Cursor cursor, int offset) {
        // Only id and name are NULL-checked; the category and language columns are NOT NULL in the
        // schema.
        PhrasesCategoriesTranslations entity = new PhrasesCategoriesTranslations( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // _category
            cursor.getLong(offset + 2), // _language
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhrasesCategoriesTranslations entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.set_category(cursor.getLong(offset + 1));
        entity.set_language(cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PhrasesCategoriesTranslations entity, long rowId) {
        // Stores the row id SQLite returns so a translation inserted with a null id carries its
        // generated key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhrasesCategoriesTranslations entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PhrasesCategoriesTranslations entity) {
        // A null id means not yet inserted; a null entity throws NullPointerException here, unlike
        // getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "translations" to-many relationship of PhrasesCategories. */
    public List<PhrasesCategoriesTranslations> _queryPhrasesCategories_Translations(long _category) {
        // The lock covers the first build, so concurrent first callers create one shared query
        // instead of two.
        synchronized (this) {
            if (phrasesCategories_TranslationsQuery == null) {
                QueryBuilder<PhrasesCategoriesTranslations> queryBuilder = queryBuilder();
                // eq(null) reserves parameter 0 as a placeholder that setParameter replaces on
                // each call.
                queryBuilder.where(Properties._category.eq(null));
                phrasesCategories_TranslationsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query owned by the calling thread, so setting the parameter
        // does not disturb other threads running the same lookup.
        Query<PhrasesCategoriesTranslations> query = phrasesCategories_TranslationsQuery.forCurrentThread();
        query.setParameter(0, _category);
        // Returns each translation whose _CATEGORY equals the argument, at most one per language
        // by the unique index; a category with no rows gives an empty list.
        return query.list();
    }

}
