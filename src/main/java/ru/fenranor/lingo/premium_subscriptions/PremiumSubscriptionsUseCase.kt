/*
 * Coordinates premium subscriptions by loading the three subscription products, starting a
 * purchase only for authorized users who are not yet premium, and turning each purchase event into
 * a revenue record after setting the local premium flag. Data moves from the product and purchase
 * sources, through the local premium flag, into DTOs for the caller.
 */
package ru.fenranor.lingo.premium_subscriptions

import android.content.Intent
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseRevenueDTO
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSource
import ru.fenranor.lingo.common.source.premium.PremiumLocalSource
import ru.fenranor.lingo.common.usecase.IsAuthorizedUseCase
import ru.fenranor.lingo.premium_subscriptions.model.BuySubscriptionDTO
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSource
import rx.Observable

@ViewScope
class PremiumSubscriptionsUseCase @Inject constructor(
    private val premiumProductInAppSource: PremiumProductInAppSource,
    private val premiumInAppPurchaseSource: PremiumInAppPurchaseSource,
    private val isAuthorizedUseCase: IsAuthorizedUseCase,
    private val premiumLocalSource: PremiumLocalSource
) {

    fun getSubscriptions(): Observable<List<PremiumProductDTO>> {
        // concat subscribes to one source at a time, so the list order is 1, 3, then 6 months;
        // toList emits only after all three complete, and an error from any of them fails the
        // whole list.
        return Observable.concat(
            premiumProductInAppSource.getProduct("lingo.subscription2.1month"),
            premiumProductInAppSource.getProduct("lingo.subscription2.3months"),
            premiumProductInAppSource.getProduct("lingo.subscription2.6months")
        ).toList()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Observable<Boolean> {
        return premiumProductInAppSource.onActivityResult(requestCode, resultCode, data)
    }

    fun subscribePurchase(): Observable<PremiumPurchaseRevenueDTO> {
        // concatMap handles purchase events one after another, and each sets the premium flag
        // before its revenue record is emitted.
        return premiumInAppPurchaseSource.subscribe()
            .concatMap { premiumPurchaseDTO ->
                premiumProductInAppSource.getProduct(premiumPurchaseDTO.productId)
                    .concatMap { product ->
                        premiumLocalSource.setPremium(true).map {
                        // Price is taken from the first pricing phase of the first offer,
                        // converted from micros, so 2990000 becomes 2.99; a missing offer or phase
                        // gives 0 and an empty currency code.
                        PremiumPurchaseRevenueDTO(
                            premiumPurchaseDTO,
                            product.skuDetails.subscriptionOfferDetails
                                ?.getOrNull(0)
                                ?.pricingPhases?.pricingPhaseList
                                ?.getOrNull(0)
                                ?.let { it.priceAmountMicros / 1000000f } ?: 0f,
                            product.skuDetails.subscriptionOfferDetails
                                ?.getOrNull(0)
                                ?.pricingPhases?.pricingPhaseList
                                ?.getOrNull(0)
                                ?.priceCurrencyCode ?: ""
                        )
                        }
                    }
            }
    }

    fun tryBuySubscription(dto: PremiumProductDTO): Observable<BuySubscriptionDTO> {
        return isAuthorizedUseCase.isAuthorized().concatMap { authorized ->
            if (authorized) {
                // Unauthorized users skip the premium check, so their result always reports
                // premium as false.
                premiumLocalSource.isPremium().concatMap { premium ->
                    if (premium)
                        Observable.just(BuySubscriptionDTO(authorized, premium))
                    else
                        premiumInAppPurchaseSource.purchase(dto).map {
                            // premium is the value read before buying, so it is always false here
                            // even after a successful purchase.
                            BuySubscriptionDTO(authorized, premium)
                        }
                }
            } else
                Observable.just(BuySubscriptionDTO(authorized, false))
        }
    }
}
