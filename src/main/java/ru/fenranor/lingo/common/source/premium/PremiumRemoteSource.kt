package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.model.PremiumUserDTO
import rx.Observable

/**
 * The server's record of a user's premium: asked for, or told of a store purchase.
 */
interface PremiumRemoteSource {
    fun isPremium(user: PremiumUserDTO): Observable<Boolean>
    /**
     * Emits once the server has answered; the store's purchase alone does not count.
     */
    fun setPremium(user: PremiumUserDTO, purchase: PremiumPurchaseDTO): Observable<Boolean>
}
