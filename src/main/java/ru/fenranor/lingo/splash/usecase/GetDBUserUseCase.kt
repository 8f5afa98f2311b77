/*
 * Resolves the current user record. It takes the user id stored in preferences and looks it up in
 * the database. When there is no row, it gets or adds one for that id, bound to the stored
 * dictionary language id.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.source.DBUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class GetDBUserUseCase @Inject constructor(
        private val preferencesUserSource: PreferencesUserSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val dbUserSource: DBUserSource
) {

    /**
     * Emits one Users for each id the preferences source emits; observeOn moves only the
     * downstream work onto the io scheduler.
     */
    fun getUser(): Observable<Users> {
        // The stored Int id is widened with Int::toLong before it is passed to the database
        // source, and the same value is reused if a user has to be added.
        return preferencesUserSource.getUserId()
                .map(Int::toLong)
                .concatMap { remoteUserId ->
                    dbUserSource.getUser(remoteUserId)
                            .concatMap { user ->
                                when {
                                    // A null result means there is no local row for this id, so
                                    // getOrAddUser receives a fixed placeholder email and the
                                    // current dictionary id.
                                    user == null -> {
                                        // get dictionary language id
                                        return@concatMap preferencesDictionaryLanguageSource.getDictionaryId()
                                                .concatMap { dictId ->
                                                    // assign anonymous user
                                                    dbUserSource.getOrAddUser(remoteUserId, "anonumous@a.ru", dictId)
                                                }
                                    }
                                    else -> Observable.just(user)
                                }
                            }
                }
                .observeOn(Schedulers.io())
    }
}
