/*
 * Reads and creates local user rows, each as an Rx Observable. Get-or-add calls go through the
 * DBIO singleton, while a lookup queries the users table through the injected client's session.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.app.dao.UsersDao
import ru.fenranor.lingo.common.clients.greendao.DBClient

import rx.Observable

class DBClientUserSource(private val dbClient: DBClient) : DBUserSource {

    override fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int): Observable<Users> =
        DBIO.getInstance().user.getOrAdd(serverUserId, email, dictionaryId)

    override fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int, recalc: Boolean): Observable<Users> =
            DBIO.getInstance().user.getOrAdd(serverUserId, email, dictionaryId, recalc)

    /**
     * Matches the row's Id column against the remote user id, so the local primary key is expected
     * to equal the server's user id.
     */
    override fun getUser(remoteUserId: Long): Observable<Users> = dbClient.session.usersDao.queryBuilder().where(UsersDao.Properties.Id.eq(remoteUserId)).rx().unique()
}
