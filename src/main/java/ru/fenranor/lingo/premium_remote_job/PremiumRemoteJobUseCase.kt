/*
 * Records a premium purchase by first setting the local premium flag, then fetching the premium
 * user and sending that user with the purchase to the remote source, all chained in order as one
 * Observable.
 */
package ru.fenranor.lingo.premium_remote_job

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.model.PremiumUserDTO
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSource
import ru.fenranor.lingo.common.usecase.PremiumUserUseCase
import rx.Observable

@ViewScope
class PremiumRemoteJobUseCase @Inject constructor(
    private val premiumUserUseCase: PremiumUserUseCase,
    private val premiumRemoteSource: PremiumRemoteSource,
    private val premiumLocalSource: PremiumLocalSource,
) {

    fun setPremium(purchaseDto: PremiumPurchaseDTO): Observable<Unit> {
        // concatMap runs each step after the previous emission; a null user fails the stream with
        // NullPointerException, and map hides the remote result as Unit.
        return premiumLocalSource.setPremium(true)
                .concatMap { premiumUserUseCase.user }
                .concatMap { user: PremiumUserDTO? ->
                    premiumRemoteSource.setPremium(user!!, purchaseDto)
                }
                .map { }
    }
}
