/*
 * Every billing operation returns an Observable, so callers chain product lookup, purchase and
 * acknowledgement. purchaseSubject is a PublishSubject, so a subscriber sees only the purchases
 * published after it subscribes, never earlier ones.
 */
package ru.fenranor.lingo.common.clients.in_app

import android.app.Activity
import android.content.Intent
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import rx.Observable
import rx.subjects.PublishSubject

/**
 * The store's billing: the app's subscription products, their purchases and their acknowledgement.
 */
interface InAppClient {
    val purchaseSubject: PublishSubject<PremiumPurchaseDTO>

    fun acknowledge(purchaseToken: String): Observable<BillingResult>
    fun endConnection(): Observable<Unit>
    fun getSkuDetails(productId: String): Observable<ProductDetails?>
    fun isPurchased(type: String): Observable<PremiumPurchaseDTO>
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean>
    fun purchase(skuDetails: ProductDetails, activity: Activity): Observable<Unit>

    companion object {
        // Product ids of the three subscription terms, one, three and six months, that the app's
        // billing works with.
        val LIST_OF_PRODUCTS = listOf("lingo.subscription2.1month", "lingo.subscription2.3months", "lingo.subscription2.6months")
    }
}
