package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.app.dao.Users
import rx.Observable

/**
 * Local user rows by their server id; getUser emits null when there is none.
 */
interface DBUserSource {
    fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int): Observable<Users>
    /**
     * Overload of the call above that also takes a recalc flag. Both emit the row as Users.
     */
    fun getOrAddUser(serverUserId: Long, email: String, dictionaryId: Int, recalc: Boolean): Observable<Users>
    fun getUser(remoteUserId: Long): Observable<Users>
}
