/*
 * Reads and replaces the current user held by the Controller singleton, wrapping each access in an
 * Observable. Every call subscribes on the Android main thread, so Controller state is only
 * touched there. Results are then handed to the IO scheduler, so downstream operators run off the
 * main thread.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.dao.Users

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DefaultControllerUserSource : ControllerUserSource {

    override fun getAuthUserId(): Observable<Int> = Observable.fromCallable {
        Controller.getInstance().auth.userId.toInt()
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getDictionary(): Observable<Long> = Observable.fromCallable {
        Controller.getInstance().user._dictionary
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getUser(): Observable<Users> = Observable.fromCallable {
        Controller.getInstance().auth.user
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun getUserId(): Observable<Long> = Observable.fromCallable {
        Controller.getInstance().user.id
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    /**
     * The assignment evaluates to Unit, which fromCallable emits once the Controller's user has
     * been replaced.
     */
    override fun setUser(user: Users): Observable<Unit>  = Observable.fromCallable {
        Controller.getInstance().user = user
    }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

}
