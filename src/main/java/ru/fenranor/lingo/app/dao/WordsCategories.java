package ru.fenranor.lingo.app.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A category with its translations. When built by Gson it carries the list directly. When read
 * from the database, it loads the list on the first getTranslations call.
 */
public class WordsCategories {
    //category id
    @com.google.gson.annotations.Expose private long _id;

    //access on android: "paid" or free
    @com.google.gson.annotations.Expose private String android;

    //category picture
    @com.google.gson.annotations.Expose private String image;

    /**
     * This field is exposed to Gson, so a deserialized category returns this list without running
     * any query.
     */
    @com.google.gson.annotations.Expose private List<WordsCategoriesTranslations> translations;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    public WordsCategories() {
    }

    public WordsCategories(long _id, String android, String image) {
        this._id = _id;
        this.android = android;
        this.image = image;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public long get_id() {
        return this._id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getAndroid() {
        return this.android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<WordsCategoriesTranslations> getTranslations() {
        // The query runs outside the lock. If two threads race, both query and the first list
        // stored wins. If the entity was never attached to a session and has no list, the method
        // throws.
        if (translations == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            WordsCategoriesTranslationsDao targetDao = daoSession.getWordsCategoriesTranslationsDao();
            List<WordsCategoriesTranslations> translationsNew = targetDao._queryWordsCategories_Translations(_id);
            synchronized (this) {
                if(translations == null) {
                    translations = translationsNew;
                }
            }
        }
        return translations;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetTranslations() {
        translations = null;
    }
}
