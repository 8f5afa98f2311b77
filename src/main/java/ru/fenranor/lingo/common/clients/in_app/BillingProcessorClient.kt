/*
 * Wraps the Play Billing client behind the InAppClient interface, turning its callback-based calls
 * into RxJava 1 Observables. Every overriding operation except endConnection first goes through
 * tryInitialize, which reuses a ready client or builds and connects a new one, then runs its own
 * request inside flatMap or concatMap. The billingClient field is the state they all share.
 * Purchase updates from the client listener are pushed to purchaseSubject, and endConnection
 * completes that subject.
 */
package ru.fenranor.lingo.common.clients.in_app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import rx.Emitter
import rx.Observable
import rx.subjects.PublishSubject

class BillingProcessorClient(
		val context: Context
): InAppClient {

	/**
	 * Null until the first tryInitialize call; any later call that finds it missing or not ready
	 * builds and connects a new client.
	 */
	var billingClient: BillingClient? = null

	/**
	 * Hot subject: subscribers only see updates emitted after they subscribe, and once it errors
	 * or completes it delivers nothing further to anyone.
	 */
	override val purchaseSubject: PublishSubject<PremiumPurchaseDTO> = PublishSubject.create()

	internal fun billingFlowParamsBuilder(
		productDetails: ProductDetails,
		offerToken: String
	): BillingFlowParams.Builder {
		// Wraps exactly one product and offer token; callers still call build() on the returned
		// builder.
		return BillingFlowParams.newBuilder()
			.setProductDetailsParamsList(
				listOf(
					BillingFlowParams.ProductDetailsParams.newBuilder()
						.setProductDetails(productDetails)
						.setOfferToken(offerToken)
						.build()
				)
			)
	}

	/**
	 * Returns the offer token of the lowest priced offer, or an empty string if there is none.
	 */
	internal fun leastPricedOfferToken(
		offerDetails: List<ProductDetails.SubscriptionOfferDetails>
	): String {
		var offerToken = ""
		var leastPricedOffer: ProductDetails.SubscriptionOfferDetails
		// Starts at Long.MAX_VALUE so any real phase price replaces it. Phases are compared one by
		// one, not summed: offers A [0, 4_990_000] and B [2_990_000] give A's token because of its
		// 0 phase. The strict comparison keeps the first offer seen on a tie.
		var lowestPrice = Long.MAX_VALUE

		if (offerDetails.isNotEmpty()) {
			for (offer in offerDetails) {
				for (price in offer.pricingPhases.pricingPhaseList) {
					if (price.priceAmountMicros < lowestPrice) {
						lowestPrice = price.priceAmountMicros
						leastPricedOffer = offer
						offerToken = leastPricedOffer.offerToken
					}
				}
			}
		}
		return offerToken
	}

	/**
	 * Copies the offers into a new list; offers with and without [offerTag] are both added.
	 */
	internal fun retrieveEligibleOffers(
		offerDetails: List<ProductDetails.SubscriptionOfferDetails>,
		offerTag: String
	): MutableList<ProductDetails.SubscriptionOfferDetails> {
		val eligibleOffers: MutableList<ProductDetails.SubscriptionOfferDetails> = mutableListOf()

		offerDetails.forEach { offerDetail ->
			if (offerDetail.offerTags.contains(offerTag)) {
				eligibleOffers.add(offerDetail)
			} else {
				eligibleOffers.add(offerDetail)
			}
		}
		return eligibleOffers
	}

	/**
	 * Emits once and completes when the client is ready or setup finishes. On disconnect it
	 * completes without emitting, so the downstream flatMap or concatMap never runs.
	 */
	private fun tryInitialize(): Observable<Unit> = Observable.create<Unit>(
			{ emitter ->
				if (billingClient?.isReady == true) {
					Log.d("BillingProcessorClient", "Initialized")
					emitter.onNext(Unit)
					emitter.onCompleted()
				} else {
					billingClient = BillingClient.newBuilder(context)
							.enablePendingPurchases()
							.setListener { billingResult, purchases ->
								Log.d("BillingProcessorClient", "Purchases update listener")
								// OK forwards only purchased, unacknowledged items, keyed by their
								// first sku. USER_CANCELED is only logged. Any other code errors
								// the subject, which ends delivery for every subscriber.
								when (billingResult.responseCode) {
									BillingResponseCode.OK -> {
										purchases?.forEach { purchase ->
											if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
												purchaseSubject.onNext(
													PremiumPurchaseDTO(
														purchase.purchaseTime,
														purchase.skus.first(),
														purchase.purchaseToken
													)
												)
											}
										}
									}

									BillingResponseCode.USER_CANCELED -> Log.d("BillingProcessorClient", "Purchase canceled")

									else -> {
										purchaseSubject.onError(Throwable("Purchase error code: ${billingResult.responseCode}"))
									}
								}
							}
							.build()
					billingClient?.startConnection(object : BillingClientStateListener {
						override fun onBillingSetupFinished(billingResult: BillingResult) {
							Log.d("BillingProcessorClient", "Initialized")
							emitter.onNext(Unit)
							emitter.onCompleted()
							// Once readiness is signalled, already-owned subscriptions are scanned
							// so unacknowledged ones get acknowledged.
							queryPurchases()
						}

						override fun onBillingServiceDisconnected() {
							Log.d("BillingProcessorClient", "Disconnected")
							emitter.onCompleted()
						}
					})
				}
			},
			Emitter.BackpressureMode.BUFFER
	)

	override fun acknowledge(purchaseToken: String): Observable<BillingResult> =
			tryInitialize().flatMap {
				Observable.create<BillingResult>(
						{ emitter ->
							if (billingClient?.isReady == true) {
								val acknowledgePurchaseParams =
										AcknowledgePurchaseParams.newBuilder()
												.setPurchaseToken(purchaseToken)
								billingClient?.acknowledgePurchase(
										acknowledgePurchaseParams.build()
								) { billingResult ->
									if (billingResult.responseCode != BillingResponseCode.OK) {
										emitter.onError(Throwable("Acknowledge failed for purchase token $purchaseToken"))
									} else {
										emitter.onNext(billingResult)
										emitter.onCompleted()
									}
								}
							} else {
								emitter.onError(Throwable("BillingClient broken"))
							}
						},
						Emitter.BackpressureMode.BUFFER
				)
			}

	/**
	 * A completed subject cannot emit again, so purchase updates after a later reconnect through
	 * this instance never reach subscribers.
	 */
	override fun endConnection(): Observable<Unit> = Observable.fromCallable{
		billingClient?.endConnection()
		purchaseSubject.onCompleted()
	}

	override fun getSkuDetails(productId: String): Observable<ProductDetails?> =
			tryInitialize().flatMap {
				Observable.create<ProductDetails?>(
						{ emitter ->
							val params = QueryProductDetailsParams.newBuilder()
							val products = ArrayList<QueryProductDetailsParams.Product>()
								products.add(
									QueryProductDetailsParams.Product.newBuilder().setProductId(
										InAppClient.LIST_OF_PRODUCTS.firstOrNull{ it == productId } ?: ""
									)
										.setProductType(BillingClient.ProductType.SUBS)
										.build()
								)
							params.setProductList(products)
							Log.i("BillingClient", "queryProductDetailsAsync")
							billingClient?.queryProductDetailsAsync(params.build())
							{ billingResult, productDetailsList ->
								Log.d("BillingProcessorClient", "getSkuDetails result.responseCode=${billingResult.responseCode}")
								// Emits the first detail, or null if the list is empty, whatever
								// the response code is.
								emitter.onNext(productDetailsList.firstOrNull())
								emitter.onCompleted()
							}
						},
						Emitter.BackpressureMode.BUFFER
				)
			}

	/**
	 * Emits one DTO per owned purchase of the given type, then completes; no purchases gives an
	 * empty stream. Each DTO uses the purchase's first sku.
	 */
	override fun isPurchased(type: String): Observable<PremiumPurchaseDTO> =
			tryInitialize().flatMap {
				Observable.create<Purchase>(
						{ emitter ->
							billingClient?.queryPurchasesAsync(type) { billingResult, result ->
								result.forEach { purchase -> emitter.onNext(purchase)  }
								emitter.onCompleted()
							}
						},
						Emitter.BackpressureMode.BUFFER
				)
			}.map {
				PremiumPurchaseDTO(it.purchaseTime, it.skus.first(), it.purchaseToken )
			}

	override fun onActivityResult(
			requestCode: Int,
			resultCode: Int,
			data: Intent?
	): Observable<Boolean> = tryInitialize().concatMap { Observable.fromCallable { true } }

	override fun purchase(
			skuDetails: ProductDetails,
			activity: Activity
	): Observable<Unit> = tryInitialize().concatMap {
				Observable.fromCallable {
					val offerDetails = skuDetails.subscriptionOfferDetails
					// Pick the offer token of the cheapest eligible offer
					val offerToken = offerDetails?.let {
						// An empty tag still keeps every offer, so the cheapest phase across all
						// offers decides the token.
						retrieveEligibleOffers(offerDetails, offerTag = "").let { offerToken ->
							leastPricedOfferToken(offerToken)
						}
					}

					val productDetailsParamsList = offerToken?.let {
						billingFlowParamsBuilder(skuDetails, offerToken)
					}
					// Null only when the product has no subscription offers; nothing is launched
					// then, yet Unit is still emitted. The launch code is only logged, and the
					// purchase outcome arrives later through the listener and purchaseSubject.
					if (productDetailsParamsList != null) {
						// Launch the billing flow
						val responseCode = billingClient?.launchBillingFlow(
								activity,
								productDetailsParamsList.build()
						)?.responseCode

						Log.d("BillingProcessorClient", "purchase: responseCode=$responseCode")
					}
					return@fromCallable Unit
				}.map { }
			}

	fun queryPurchases() {
		// Does not connect by itself; it relies on being called after setup, as
		// onBillingSetupFinished does.
		if (billingClient?.isReady != true) {
			Log.e("BillingProcessorClient", "queryPurchases: BillingClient is not ready")
			return
		}
		// Acknowledges directly instead of going through purchaseSubject, so these purchases are
		// never reported to subscribers.
		billingClient!!.queryPurchasesAsync(
			QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
		) { billingResult, purchaseList ->
			if (billingResult.responseCode == BillingResponseCode.OK) {
				purchaseList.forEach { purchase ->
					if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
						val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
							.setPurchaseToken(purchase.purchaseToken)
						billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
							// The acknowledgement result is read but not acted upon
							billingResult.responseCode
						}
					}
				}
			}
		}
	}
}
