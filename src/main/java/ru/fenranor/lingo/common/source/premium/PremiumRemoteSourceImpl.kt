package ru.fenranor.lingo.common.source.premium

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.REST.PremiumService
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.model.PremiumUserDTO
import rx.Observable

@Module
class PremiumRemoteSourceImpl {

    /**
     * Both go to check_purchase: without a purchase it only asks, with one it hands the store's
     * purchase (time, product, token as receipt) to the server to verify and record.
     */
    @Provides
    fun provide(premiumService: PremiumService): PremiumRemoteSource = object : PremiumRemoteSource {
        // Time 0 with an empty product and token makes the call a query, with no purchase to
        // verify.
        override fun isPremium(user: PremiumUserDTO): Observable<Boolean> =
                premiumService.checkPurchase(user.id, OS, 0L, "", "").map { PremiumRemoteSourceImplProvideIsPremium1(it) }

        // Same endpoint as isPremium, but the answer is read by a different mapper.
        override fun setPremium(user: PremiumUserDTO, purchase: PremiumPurchaseDTO): Observable<Boolean> =
                premiumService.checkPurchase(user.id, OS, purchase.time, purchase.productId, purchase.purchaseToken)
                        .map { PremiumRemoteSourceImplProvideSetPremium1(it) }
    }

    companion object {
        /**
         * Sent as the platform on every check.
         */
        const val OS = "android"
    }
}
