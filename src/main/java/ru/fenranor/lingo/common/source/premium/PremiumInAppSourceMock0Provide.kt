/*
 * Premium source that always reports no purchases as an empty list, while endConnection still
 * closes the in-app client on the main thread.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class PremiumInAppSourceMock0Provide(private val inAppClient: InAppClient): PremiumInAppSource {
    override fun getPremium(): Observable<List<PremiumPurchaseDTO>> =
        Observable.just(listOf())

    override fun endConnection(): Observable<Unit> =
        inAppClient.endConnection()
            .subscribeOn(AndroidSchedulers.mainThread())

}
