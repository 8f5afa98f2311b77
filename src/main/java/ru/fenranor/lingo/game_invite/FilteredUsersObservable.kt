/*
 * Emits each user from the paired list, dropping any whose game_token equals the paired token, via
 * NotSameTokenFilter.
 */
package ru.fenranor.lingo.game_invite

import ru.fenranor.lingo.game.game.model.User

import rx.Observable

internal object FilteredUsersObservable: (Pair<List<User>, String?>) -> Observable<out User> {
    override fun invoke(result: Pair<List<User>, String?>): Observable<out User> {
        return Observable.from(result.first)
                .filter(NotSameTokenFilter(result))
    }
}
