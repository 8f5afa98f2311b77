/*
 * Reads and writes the premium flag kept by the Controller singleton. Each call is deferred until
 * subscription, runs on the Android main thread and delivers its result on the io scheduler.
 */
package ru.fenranor.lingo.common.source.premium

import android.util.Log

import ru.fenranor.lingo.app.Controller

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PremiumLocalSourceImplProvideControllerPurchaseSource : PremiumLocalSource {
    override fun isPremium(): Observable<Boolean> =
        Observable.fromCallable {
            Controller.getInstance().isPurchased()
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())


    override fun setPremium(value: Boolean): Observable<Unit> =
        Observable.fromCallable {
            // Logs every value passed, true or false, before storing it.
            Log.d("in-app", "setPremium called, value - " + value)
            Controller.getInstance().setPurchased(value)
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())


}
