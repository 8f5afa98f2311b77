/*
 * Exposes reads and writes of the MoneyEngine singleton's money config as lazy Observables that
 * call the engine on the Android main thread and emit on the io scheduler.
 */
package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.game.game.model.MoneyConfig

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

internal class ProvidedMoneyEngineSource : MoneyEngineSource {
    /**
     * As a getter, each access builds a new Observable, so every subscription reads the engine
     * afresh.
     */
    override val moneyConfig: Observable<MoneyConfig>
        get() = Observable.fromCallable {
            MoneyEngine.getInstance().gameMoney()
        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())

    override fun setConfig(configs: List<MoneyConfig>): Observable<Unit> =
        Observable.fromCallable {
            MoneyEngine.getInstance().set(configs)
            Unit
        }
            .subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.io())
}
