/*
 * Lazily opens the writable "lingo-db" SQLite database through DaoMaster's DevOpenHelper, using
 * the LingoApp context, and builds one greenDAO session that every caller of getInstance() then
 * shares.
 */
package ru.fenranor.lingo.app.dao;

import org.greenrobot.greendao.database.Database;

import ru.fenranor.lingo.LingoApp;

/**
 * Holds the app's one greenDAO database and session; DBClient hands out the same session.
 */
public class DaoController {

    private static final String DB_NAME = "lingo-db";

    private static DaoController instance;

    private final DaoSession daoSession;

    /**
     * Synchronized so that two threads calling this first at the same time cannot each open the
     * database and build separate sessions.
     */
    public static synchronized DaoController getInstance() {
        if (instance == null) {
            instance = new DaoController();
        }
        return instance;
    }

    private DaoController() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(LingoApp.getContext(), DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
