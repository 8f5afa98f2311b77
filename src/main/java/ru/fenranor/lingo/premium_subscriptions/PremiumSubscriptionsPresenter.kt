/*
 * Presenter for a premium-subscription screen that loads products, starts a purchase, listens for
 * completed purchases, forwards activity results to the billing use case and ends the billing
 * connection. Each operation keeps its own Subscription handle, which blocks a second start while
 * one is still active. Each handle is also added to the inherited `subscription` container.
 * Results go to the attached View through the nullable `view`, so callbacks with no view attached
 * are dropped.
 */
package ru.fenranor.lingo.premium_subscriptions

import android.content.Intent

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.model.PremiumProductDTO
import ru.fenranor.lingo.common.model.PremiumPurchaseRevenueDTO
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.premium_subscriptions.model.BuySubscriptionDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class PremiumSubscriptionsPresenter @Inject constructor(private val premiumSubscriptionsUseCase: PremiumSubscriptionsUseCase
                                                        , private val premiumEndConnectionUseCase: PremiumEndConnectionUseCase
): PresenterImpl<PremiumSubscriptionsPresenter.View>() {

    /**
     * Each observer returns one of these from getRequestCode, so the four operations stay
     * distinguishable in ObserverImpl.
     */
    companion object {
        const val SUBSCRIPTIONS_GET_REQUEST_CODE = 1
        const val SUBSCRIPTION_BUY_REQUEST_CODE = 2
        const val SUBSCRIPTION_PURCHASED_REQUEST_CODE = 3
        const val END_CONNECTION_REQUEST_CODE = 4
    }

    /**
     * A handle that is non-null and not unsubscribed means that operation is in flight.
     */
    private var getSubscriptionsSub: Subscription? = null
    private var buySubscriptionSub: Subscription? = null
    private var purchasedSub: Subscription? = null
    private var endConnectionSub: Subscription? = null

    fun getSubscriptions() {
        // A repeated call while loading is still running returns here without starting a second
        // request.
        if (getSubscriptionsSub != null && !getSubscriptionsSub!!.isUnsubscribed) return
        getSubscriptionsSub = premiumSubscriptionsUseCase.getSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs when the chain is subscribed, before any product list arrives.
                    view?.onGetSubscriptionsRequested()
                }
                .subscribe(object : ObserverImpl<List<PremiumProductDTO>>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SUBSCRIPTIONS_GET_REQUEST_CODE
                    override fun onNext(dtos: List<PremiumProductDTO>) {
                        view?.onGetSubscriptionsSuccess(dtos)
                    }
                })

        // The handle is also registered in the inherited `subscription` container, alongside the
        // field kept for the guard.
        subscription.add(getSubscriptionsSub)
    }

    fun tryBuySubscription(dto: PremiumProductDTO) {
        if (buySubscriptionSub != null && !buySubscriptionSub!!.isUnsubscribed) return
        buySubscriptionSub = premiumSubscriptionsUseCase.tryBuySubscription(dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<BuySubscriptionDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SUBSCRIPTION_BUY_REQUEST_CODE
                    override fun onNext(dto: BuySubscriptionDTO) {
                        // There are three outcomes. Authorized and premium calls onIsPremium, and
                        // unauthorized shows the auth dialog. Authorized but not premium sends
                        // nothing to the view.
                        if (dto.authorized && dto.premium){
                            view?.onIsPremium()
                        } else if (!dto.authorized) {
                            view?.showAuthDialog()
                        }
                    }
                })
        subscription.add(buySubscriptionSub)
    }

    fun subscribe() {
        if (purchasedSub != null && !purchasedSub!!.isUnsubscribed) return
        // No subscribeOn or observeOn is applied, so onNext runs on whatever thread the use case
        // emits on.
        purchasedSub = premiumSubscriptionsUseCase.subscribePurchase()
                .subscribe(object : ObserverImpl<PremiumPurchaseRevenueDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SUBSCRIPTION_PURCHASED_REQUEST_CODE
                    override fun onNext(dto: PremiumPurchaseRevenueDTO) {
                        view?.onPurchaseSuccess(dto)
                    }
                })
        subscription.add(purchasedSub)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // toBlocking().first() blocks the calling thread until the use case emits, then returns
        // that first Boolean. An empty stream makes first() throw NoSuchElementException.
        return premiumSubscriptionsUseCase.onActivityResult(requestCode, resultCode, data).toBlocking().first()
    }

    fun endConnection() {
        if (endConnectionSub != null && !endConnectionSub!!.isUnsubscribed) return
        // Like subscribe(), this chain sets no schedulers.
        endConnectionSub = premiumEndConnectionUseCase.endConnection()
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = END_CONNECTION_REQUEST_CODE
                    override fun onNext(dto: Unit) {
                        // Each emission reuses the callback that getSubscriptions sends when a
                        // load starts.
                        view?.onGetSubscriptionsRequested()
                    }
                })

        subscription.add(endConnectionSub)
    }

    /**
     * These are the callbacks the presenter drives. A screen implementing them receives load,
     * premium, auth and purchase events.
     */
    interface View: MvpView {
        fun onGetSubscriptionsRequested()
        fun onGetSubscriptionsSuccess(dtos: List<PremiumProductDTO>)
        fun onIsPremium()
        fun showAuthDialog()
        fun onPurchaseSuccess(dto: PremiumPurchaseRevenueDTO)
    }
}
