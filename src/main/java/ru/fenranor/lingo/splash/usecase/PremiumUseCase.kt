/*
 * Works out whether the user has premium and caches the answer locally. A stored local flag ends
 * the check at once. Otherwise the user's remote flag and in-app purchases are fetched together
 * and the outcome is saved locally; a purchase is also reported to the remote source.
 */
package ru.fenranor.lingo.splash.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase
import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class PremiumUseCase
@Inject
constructor(
    private val premiumUserUseCase: PremiumUserUseCase,
    private val premiumRemoteSource: PremiumRemoteSource,
    private val premiumInAppSource: PremiumInAppSource,
    private val premiumLocalSource: PremiumLocalSource
) {

    // Errors are swallowed by onErrorReturn, so subscribers get Unit instead of a failure.
    fun checkPremium(): Observable<Unit> {
        return premiumLocalSource.isPremium()
            .concatMap { isLocalPremium ->
                if (isLocalPremium)
                    Observable.just(Unit)
                else {
                    premiumUserUseCase.getUser()
                        .concatMap { user ->
                            premiumRemoteSource.isPremium(user)
                                .zipWith(premiumInAppSource.getPremium().observeOn(Schedulers.io()), {a, b -> a to b})
                                .concatMap {
                                    // The remote flag takes precedence over purchases. With
                                    // neither, the local flag is reset to false.
                                    when {
                                        it.first -> premiumLocalSource.setPremium(true)
                                        // A purchase only counts when the user id is not -1. The
                                        // first purchase in the list is sent to the remote source,
                                        // and that call's result is mapped to Unit.
                                        it.second.isNotEmpty() && user.id.toInt() != -1 -> premiumLocalSource.setPremium(true).concatMap { _ -> premiumRemoteSource.setPremium(user, it.second[0]) }.map { }
                                        else ->
                                            premiumLocalSource.setPremium(false)
                                    }
                                }
                        }
                }
            }.onErrorReturn { }.observeOn(Schedulers.io())
    }

}
