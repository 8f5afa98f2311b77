package ru.fenranor.lingo.premium_subscriptions.source

import android.content.Intent

import ru.fenranor.lingo.common.model.PremiumProductDTO

import rx.Observable

/**
 * The store's subscription products; getProduct emits nothing for a product the store does not
 * know.
 */
interface PremiumProductInAppSource {
    fun getProduct(productId: String): Observable<PremiumProductDTO>
    /**
     * Emits whether the client claimed the result, so unclaimed results can be passed on.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean>
}
