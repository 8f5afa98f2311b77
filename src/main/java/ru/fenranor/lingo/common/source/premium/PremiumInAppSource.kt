package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import rx.Observable

/**
 * Purchases the store holds for this device's account.
 */
interface PremiumInAppSource {
    /**
     * Emits a list, so several held subscriptions are reported together.
     */
    fun getPremium(): Observable<List<PremiumPurchaseDTO>>
    fun endConnection(): Observable<Unit>
}
