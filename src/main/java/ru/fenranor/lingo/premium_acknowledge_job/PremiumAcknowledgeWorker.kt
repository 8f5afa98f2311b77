/*
 * Acknowledges a premium purchase as a WorkManager job. It first injects its use cases through a
 * Dagger component, then reads the purchase token, time, product id, revenue and currency from its
 * input data. Three steps run in order: acknowledge the token, record premium with a
 * PremiumPurchaseDTO, then log a Firebase purchase event. The chain runs on IO and reports on the
 * main thread. Success posts a PurchaseEvent on the default EventBus and completes with success,
 * while any error completes with retry. onStopped unsubscribes the running chain through the
 * shared acknowledgeSub.
 */
package ru.fenranor.lingo.premium_acknowledge_job

import android.content.Context
import android.os.Bundle

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.common.model.PremiumPurchaseDTO
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase
import ru.fenranor.lingo.premium_acknowledge_job.injection.DaggerPremiumAcknowledgeJobComponent
import ru.fenranor.lingo.premium_acknowledge_job.injection.PremiumAcknowledgeJobModule
import ru.fenranor.lingo.premium_remote_job.PremiumRemoteJobUseCase
import ru.fenranor.lingo.premium_remote_job.eventbus.PurchaseEvent

import org.greenrobot.eventbus.EventBus

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PremiumAcknowledgeWorker(
        private val appContext: Context,
        private val workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    companion object {
        const val TAG = "PremiumAcknowledgeJobService"
        const val PURCHASE_TOKEN_KEY = "PURCHASE_TOKEN_KEY"
        const val PURCHASE_TIME_KEY = "PURCHASE_TIME_KEY"
        const val PURCHASE_PRODUCT_ID_KEY = "PURCHASE_PRODUCT_ID_KEY"
        const val PURCHASE_REVENUE_KEY = "PURCHASE_REVENUE_KEY"
        const val PURCHASE_CURRENCY_KEY = "PURCHASE_CURRENCY_KEY"
    }

    @Inject
    lateinit var premiumAcknowledgeJobUseCase: PremiumAcknowledgeJobUseCase

    @Inject
    lateinit var premiumRemoteJobUseCase: PremiumRemoteJobUseCase

    @Inject
    lateinit var premiumEndConnectionUseCase: PremiumEndConnectionUseCase

    /**
     * fromCallable defers logging until subscription, so the event is logged only after setPremium
     * has emitted. The affiliation is always the fixed "Google Play" string.
     */
    internal fun getFirebaseEventObservable(currency: String, amount: Float): Observable<Unit> = Observable.fromCallable {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.AFFILIATION, "Google Play")
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        params.putFloat(FirebaseAnalytics.Param.VALUE, amount)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(appContext)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /**
     * Set inside the future's callback. If onStopped runs before that, the field is null and
     * nothing is unsubscribed.
     */
    private var acknowledgeSub: Subscription? = null

    override fun onStopped() {
        acknowledgeSub?.unsubscribe()
    }

    override fun startWork(): ListenableFuture<Result> {
        // Must run before the future body reads the lateinit use cases. Reading them uninjected
        // throws UninitializedPropertyAccessException.
        DaggerPremiumAcknowledgeJobComponent.builder()
                .appComponent(LingoApp.getInstance().getGraph())
                .premiumAcknowledgeJobModule(PremiumAcknowledgeJobModule(appContext))
                .build()
                .inject(this)

        return CallbackToFutureAdapter.getFuture { completer ->
            val purchaseToken = workerParams.inputData.getString(PURCHASE_TOKEN_KEY)
            // A missing token, product id or currency ends the job with failure rather than retry,
            // since rerunning with the same input cannot help.
            if (purchaseToken == null) {
                return@getFuture completer.set(Result.failure())
            }
            // Absent time or revenue does not fail the job. They default to 0 and 0f, so the DTO
            // and the analytics event carry zero.
            val purchaseTime = workerParams.inputData.getLong(PURCHASE_TIME_KEY, 0)
            val purchaseProductId = workerParams.inputData.getString(PURCHASE_PRODUCT_ID_KEY)
            if (purchaseProductId == null) {
                return@getFuture completer.set(Result.failure())
            }
            val purchaseRevenue = workerParams.inputData.getFloat(PURCHASE_REVENUE_KEY, 0f)
            val purchaseCurrency = workerParams.inputData.getString(PURCHASE_CURRENCY_KEY)
            if (purchaseCurrency == null) {
                return@getFuture completer.set(Result.failure())
            }

            acknowledgeSub = premiumAcknowledgeJobUseCase.acknowledge(purchaseToken)
                    .flatMap {
                        premiumRemoteJobUseCase.setPremium(PremiumPurchaseDTO(purchaseTime, purchaseProductId, purchaseToken))
                    }
                    .flatMap {
                        getFirebaseEventObservable(purchaseCurrency, purchaseRevenue)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Notifies EventBus subscribers that the purchase went through before the
                        // work is marked successful.
                        EventBus.getDefault().post(PurchaseEvent())

                        completer.set(Result.success())
                    }, {
                        // Any error from any of the three steps asks WorkManager to retry, and a
                        // retry reruns the whole chain from acknowledge.
                        completer.set(Result.retry())
                    })
            // CallbackToFutureAdapter uses the returned object only as a debug tag in the future's
            // toString.
            acknowledgeSub
        }
    }
}
