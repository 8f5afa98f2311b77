/*
 * Exposes the user held by the GameController singleton as RxJava Observables. Each callable reads
 * or writes that shared user only when subscribed, runs on the Android main thread, and delivers
 * its result on the io scheduler. The writes use safe calls, so they change nothing while no user
 * is set.
 */
package ru.fenranor.lingo.select_language.source

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ru.fenranor.lingo.game.GameController
import ru.fenranor.lingo.game.game.model.User

internal class ProvidedGameUserSource : GameUserSource {

    override fun getUser(): Observable<User> {
        return Observable.fromCallable { GameController.getInstance().user }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

    override fun getGameToken(): Observable<String> {
        return Observable.fromCallable {
            val user = GameController.getInstance().user
            // When there is no user, this emits an empty string instead of failing.
            user?.game_token ?: ""
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

    override fun setDictionaryId(langId: Int): Observable<Unit> {
        return Observable.fromCallable {
            val user = GameController.getInstance().user
            user?.dict_language = langId
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

    override fun setUser(user: User): Observable<Unit> {
        return Observable.fromCallable { GameController.getInstance().user = user }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }

    override fun updateUser(gameLevel: Float, totalScore: Float): Observable<Unit> {
        return Observable.fromCallable {
            // Both fields are set inside one callable, so a single subscription updates level and
            // score together.
            GameController.getInstance().user?.game_level = gameLevel
            GameController.getInstance().user?.total_score = totalScore
        }.subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
    }
}
