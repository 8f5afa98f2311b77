package ru.fenranor.lingo.premium_acknowledge_job.source

import rx.Observable

/**
 * Tells the store the purchase with this token was received (an unacknowledged purchase is
 * refunded by the store).
 */
interface PremiumAcknowledgeSource {
    /**
     * The store's reply is dropped, so callers only learn whether the call succeeded or failed.
     */
    fun acknowledge(purchaseToken: String): Observable<Unit>
}
