package ru.fenranor.lingo.common.clients.greendao

import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.DaoSession

/**
 * Gives the current code the app's one greenDAO session, the same one DaoController holds.
 */
class DBClient {
    /**
     * Read once at construction; it keeps the session DaoController held at that time.
     */
    val session: DaoSession = DaoController.getInstance().daoSession
}
