/*
 * Loads the radio video list for a dialog and passes it to the attached view. getRadioList
 * notifies the view, runs the use case on an IO thread and delivers the items on the main thread.
 * Errors are routed through Retrofit and Crashlytics behaviors that wrap the view.
 */
package ru.fenranor.lingo.radio_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RadioDialogPresenter @Inject constructor(private val radioDialogUseCase: RadioDialogUseCase) : PresenterImpl<RadioDialogPresenter.View>() {

    interface View : NetworkMvpView {

        fun onGetRadioListRequested()

        fun onGetRadioListSuccess(items: List<RadioVideoDTO>)
    }

    /**
     * Handle of the current load; when it is non-null and still subscribed, a request is running.
     */
    private var getSub: Subscription? = null

    fun getRadioList() {
        // A second call while a load is running returns without notifying the view; a load that
        // has finished or been cancelled no longer blocks a new one.
        if (getSub != null && !getSub!!.isUnsubscribed) {
            return
        }

        // The error behaviors capture this snapshot of the view, whereas onNext reads the current
        // view again when the items arrive.
        val view = view
        view?.onGetRadioListRequested()

        getSub = radioDialogUseCase.getRadioList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RadioVideoDTO>>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun getRequestCode(): Int
                        = GET_RADIO_LIST_REQUEST_CODE

                    override fun onNext(items: List<RadioVideoDTO>) {
                        val view = this@RadioDialogPresenter.view
                        view?.onGetRadioListSuccess(items)
                    }
                })
        subscription.add(getSub)
    }

    companion object {

        const val GET_RADIO_LIST_REQUEST_CODE = 1
    }
}
