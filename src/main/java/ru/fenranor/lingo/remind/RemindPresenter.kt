/*
 * Loads reminder info and saves a new reminder time on behalf of the view. Each request first
 * notifies the view, then runs the use case on an IO thread and reports success on the main
 * thread. Each kind of request is skipped while an earlier one of the same kind is still active.
 * Because the two kinds are guarded by separate fields, a load and a save can run at the same
 * time.
 */
package ru.fenranor.lingo.remind

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.remind.model.RemindDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RemindPresenter @Inject constructor(private val useCase: RemindUseCase) : PresenterImpl<RemindPresenter.View>() {
    companion object {
        /**
         * The two distinct codes are what each observer's getRequestCode returns, so the two
         * requests can be told apart.
         */
        const val SET_TIME_REQUEST_CODE = 1
        const val GET_REMIND_INFO_REQUEST_CODE = 2
    }

    private var getRemindInfoSub: Subscription? = null
    private var setTimeSub: Subscription? = null

    fun getRemindInfo() {
        if (getRemindInfoSub?.isUnsubscribed == false) return
        // The view is told only after the guard passes, so it never gets a Requested callback for
        // a call that was skipped.
        view?.onGetRemindInfoRequested()
        getRemindInfoSub = useCase.getRemindInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<RemindDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = GET_REMIND_INFO_REQUEST_CODE

                    override fun onNext(dto: RemindDTO) {
                        view?.onGetRemindInfoSuccess(dto)
                    }
                })
        subscription.add(getRemindInfoSub)
    }

    fun setRemindTime(hours: Int, minutes: Int) {
        if (setTimeSub?.isUnsubscribed == false) return
        view?.onSetRemindTimeRequested()
        // The observer captures hours and minutes, so the success callback repeats the values that
        // were sent. For example, setRemindTime(8, 30) ends in onSetRemindTimeSuccess(8, 30),
        // because the use case itself only emits Unit.
        setTimeSub = useCase.setRemindTime(hours, minutes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SET_TIME_REQUEST_CODE

                    override fun onNext(unit: Unit) {
                        view?.onSetRemindTimeSuccess(hours, minutes)
                    }
                })
        // Like the load request, this subscription is added to the presenter's shared
        // subscription.
        subscription.add(setTimeSub)
    }

    interface View : MvpView {
        fun onSetRemindTimeRequested()
        fun onSetRemindTimeSuccess(hours: Int, minutes: Int)

        fun onGetRemindInfoRequested()
        fun onGetRemindInfoSuccess(dto: RemindDTO)
    }
}
