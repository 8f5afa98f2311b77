package ru.fenranor.lingo.common.usecase

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSource
import rx.Observable

/**
 * Closes the store connection when the screen that opened it goes away.
 */
@ViewScope
class PremiumEndConnectionUseCase @Inject constructor(private val premiumInAppSource: PremiumInAppSource) {
    /**
     * Returns the source's Observable untouched; scheduling is left to the caller.
     */
    fun endConnection(): Observable<Unit> = premiumInAppSource.endConnection()
}
