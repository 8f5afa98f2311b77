/*
 * Hands the purchase token unchanged to PremiumAcknowledgeSource.acknowledge and returns that
 * Observable as it is, adding no retry or threading of its own.
 */
package ru.fenranor.lingo.premium_acknowledge_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSource

import rx.Observable

@ViewScope
class PremiumAcknowledgeJobUseCase @Inject constructor(private val premiumAcknowledgeSource: PremiumAcknowledgeSource) {
    fun acknowledge(purchaseToken: String): Observable<Unit> = premiumAcknowledgeSource.acknowledge(purchaseToken)
}
