/*
 * Predicate that passes a ProductDetails only when it is non-null.
 */
package ru.fenranor.lingo.premium_subscriptions.source

import com.android.billingclient.api.ProductDetails

internal object ProductDetailsNotNull : (ProductDetails?) -> Boolean {
    override fun invoke(details: ProductDetails?) = details != null
}
