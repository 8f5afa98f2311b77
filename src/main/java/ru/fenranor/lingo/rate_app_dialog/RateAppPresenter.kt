/*
 * Records that the rate-app prompt is no longer needed. setNotNeeded runs the use case on an IO
 * thread, delivers the result on the main thread, and tells the view once it succeeds.
 */
package ru.fenranor.lingo.rate_app_dialog

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RateAppPresenter @Inject constructor(private val rateAppUseCase: RateAppUseCase) : PresenterImpl<RateAppPresenter.View>() {
    companion object {
        /**
         * This code is returned from the observer's getRequestCode to identify this request.
         */
        const val SET_NOT_NEEDED_REQUEST_CODE = 1
    }

    /**
     * Holds the latest request so that repeated calls can be ignored while it is still active.
     */
    private var setNotNeededSub: Subscription? = null

    fun setNotNeeded() {
        // A null value (never started) or an unsubscribed one lets a new request start, so a
        // double tap does not send the request twice.
        if (setNotNeededSub?.isUnsubscribed == false) return
        setNotNeededSub = rateAppUseCase.setNotNeeded()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SET_NOT_NEEDED_REQUEST_CODE

                    override fun onNext(unit: Unit) {
                        view?.onSetNotNeededSuccess()
                    }
                })
        // The request is added to the presenter's shared subscription.
        subscription.add(setNotNeededSub)
    }

    interface View : MvpView {
        fun onSetNotNeededSuccess()
    }
}
