/*
 * Binds PremiumInAppPurchaseSource onto InAppClient. purchase passes the product's store details
 * and the injected activity to the client, and completed purchases are read from the client's
 * purchaseSubject.
 */
package ru.fenranor.lingo.common.source.premium

import android.app.Activity

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@Module
class PremiumInAppPurchaseSourceImpl {

    /**
     * The store's purchase flow is launched over the activity, on the main thread.
     */
    @Provides
    fun provide(inAppClient: InAppClient, activity: Activity): PremiumInAppPurchaseSource = object : PremiumInAppPurchaseSource {
        // Returns the client's own subject rather than a new stream, so all subscribers watch one
        // shared stream of purchases.
        override fun subscribe(): Observable<PremiumPurchaseDTO> = inAppClient.purchaseSubject

        override fun purchase(product: PremiumProductDTO): Observable<Unit> =
                inAppClient.purchase(product.skuDetails, activity)
                        .subscribeOn(AndroidSchedulers.mainThread())
    }
}
