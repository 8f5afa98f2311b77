/*
 * Reports premium purchases by querying subscriptions first and one-time in-app items second, then
 * emits everything found as a single list.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class PremiumInAppSourceImplProvide(private val inAppClient: InAppClient): PremiumInAppSource {
    override fun getPremium(): Observable<List<PremiumPurchaseDTO>> =
        inAppClient.isPurchased("subs")
            .concatWith(inAppClient.isPurchased("inapp"))
            .toList()
            .subscribeOn(AndroidSchedulers.mainThread())

    override fun endConnection(): Observable<Unit> =
        inAppClient.endConnection()
            .subscribeOn(AndroidSchedulers.mainThread())

}
