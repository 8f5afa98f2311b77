/*
 * Reactive view of the Controller's user: its ids, dictionary and Users record are read, and
 * setUser replaces it, each as an Observable.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.dao.Users
import rx.Observable

/**
 * The user held by the app's Controller.
 */
interface ControllerUserSource {
    fun getAuthUserId(): Observable<Int>
    fun getDictionary(): Observable<Long>
    fun getUser(): Observable<Users>
    fun getUserId(): Observable<Long>
    fun setUser(user: Users): Observable<Unit>
}
