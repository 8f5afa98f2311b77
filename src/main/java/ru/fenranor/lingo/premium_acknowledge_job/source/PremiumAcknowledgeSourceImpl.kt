/*
 * Provides PremiumAcknowledgeSource over the injected InAppClient; acknowledge forwards the token
 * unchanged and maps each client emission to Unit, dropping its value.
 */
package ru.fenranor.lingo.premium_acknowledge_job.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.InAppClient

import rx.Observable

@Module
class PremiumAcknowledgeSourceImpl {

    @Provides
    fun provide(inAppClient: InAppClient): PremiumAcknowledgeSource = object : PremiumAcknowledgeSource {
        override fun acknowledge(purchaseToken: String): Observable<Unit> = inAppClient.acknowledge(purchaseToken).map { }
    }
}
