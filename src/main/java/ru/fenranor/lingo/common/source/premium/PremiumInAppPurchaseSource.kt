package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO

import rx.Observable

/**
 * Buying a subscription in the store: purchase opens the store's flow, subscribe emits each
 * purchase the store completes.
 */
interface PremiumInAppPurchaseSource {
    /**
     * Items bought through purchase arrive here, not from purchase's own Observable.
     */
    fun subscribe(): Observable<PremiumPurchaseDTO>
    fun purchase(product: PremiumProductDTO): Observable<Unit>
}
