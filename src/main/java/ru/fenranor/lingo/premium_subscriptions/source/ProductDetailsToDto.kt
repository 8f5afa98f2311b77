/*
 * Maps a Billing Library ProductDetails to the app's PremiumProductDTO by passing it straight to
 * the DTO constructor.
 */
package ru.fenranor.lingo.premium_subscriptions.source

import com.android.billingclient.api.ProductDetails

import ru.fenranor.lingo.common.model.PremiumProductDTO

internal object ProductDetailsToDto : (ProductDetails) -> PremiumProductDTO {
    override fun invoke(details: ProductDetails) = PremiumProductDTO(details)
}
