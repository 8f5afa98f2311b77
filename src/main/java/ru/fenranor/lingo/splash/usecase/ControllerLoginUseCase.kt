/*
 * Logs in the user read from the database and then syncs their data. The user goes into the
 * controller source and the preferences, and premium status is fetched from the remote source and
 * stored locally. Then, unless the user id is -1, marks and grades are downloaded and written to
 * the database in batches. Each step is chained with concatMap, so it starts only after the
 * previous one emits. Any error along the chain is caught by onErrorReturn, so login completes
 * with Unit instead of failing.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.api.conveyer.ApiConverter
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase
import ru.fenranor.lingo.splash.source.ApplyDBSource
import ru.fenranor.lingo.splash.source.ControllerUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class ControllerLoginUseCase @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase,
                                                 private val premiumUserUseCase: PremiumUserUseCase,
                                                 private val premiumRemoteSource: PremiumRemoteSource,
                                                 private val premiumLocalSource: PremiumLocalSource,
                                                 private val preferencesUserSource: PreferencesUserSource,
                                                 private val preferencesSyncTimeSource: PreferencesSyncTimeSource,
                                                 private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                                 private val controllerUserSource: ControllerUserSource,
                                                 private val applyDBSource: ApplyDBSource) {

    fun login(): Observable<Unit> {
        return getDBUserUseCase.getUser()
                .concatMap { user ->
                    controllerUserSource.setUser(user)
                            .concatMap { preferencesUserSource.setUserId(user.id.toInt()) }
                            .concatMap { preferencesDictionaryLanguageSource.setDictionary(user.get_dictionary().toInt()) }
                            .concatMap { premiumUserUseCase.getUser() }
                            .concatMap { premiumRemoteSource.isPremium(it) }
                            .concatMap { premiumLocalSource.setPremium(it) }
                }
                .concatMap {
                    // The user is read from the database again rather than reused from the first
                    // step; an id of -1 skips syncing and just emits Unit.
                    getDBUserUseCase.getUser().map { it.id.toInt() }
                            .concatMap { id -> if (id == -1) Observable.just(Unit) else sync() }
                }
                .onErrorReturn {}
                .observeOn(Schedulers.io())
    }

    /**
     * The stored sync time is in seconds, and sync only writes a new one after both the marks and
     * grades downloads have finished.
     */
    private fun sync(): Observable<Unit> {
        return getDBUserUseCase.getUser()
                .map { user -> user.id }
                .concatMap { userId ->
                    preferencesSyncTimeSource.getUserSyncTime(userId)
                            .concatMap { userSyncTime ->
                                // Skip syncing if the last sync was less than an hour ago
                                if (userSyncTime * 1000L + 3600000 > System.currentTimeMillis())
                                    // For example, a stored time of 1,000,000 s becomes
                                    // 1,000,000,000 ms, so syncing is skipped until the clock
                                    // passes 1,003,600,000 ms.
                                    Observable.just(Unit)
                                else {
                                    // Downloaded marks are flattened and grouped into lists of
                                    // 200, with the last list possibly shorter; toList waits until
                                    // every batch has been applied before emitting.
                                    val zip1 = ApiConverter.syncsRxConveyor(userId.toInt(), userSyncTime)
                                            .concatMap { Observable.from(it.data) }
                                            .buffer(200)
                                            .concatMap { applyDBSource.applyMarks(userId.toInt(), it) }
                                            .toList()
                                            .subscribeOn(Schedulers.io())

                                    // Grades go through the same batching as marks, but the
                                    // download is not given the last sync time.
                                    val zip2 = ApiConverter.gradesRxConveyor(userId.toInt())
                                            .concatMap { Observable.from(it.data) }
                                            .buffer(200)
                                            .concatMap { applyDBSource.applyGrades(userId.toInt(), it) }
                                            .toList()
                                            .subscribeOn(Schedulers.io())

                                    // zip waits for both downloads, which each run on the io
                                    // scheduler. If either fails, the new sync time is never
                                    // saved, so the next login tries again.
                                    Observable.zip(zip1, zip2) { a, b -> }
                                            .concatMap { preferencesSyncTimeSource.setUserSyncTime(userId, (System.currentTimeMillis() / 1000).toInt()) }
                                }
                            }
                }
                .map { }
                .observeOn(Schedulers.io())
    }
}
