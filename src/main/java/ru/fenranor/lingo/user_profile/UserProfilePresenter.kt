/*
 * Drives the user profile screen with two use-case requests, a statistics fetch and a logout. Each
 * request runs on the IO scheduler and delivers its result to the attached View on the Android
 * main thread. Each request keeps its own Subscription field, so a second call is refused while
 * the first is still running. Each observer wraps the view in a CrashlyticsBehavior and reports a
 * request code from the companion.
 */
package ru.fenranor.lingo.user_profile

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.user_profile.model.StatisticsDTO
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UserProfilePresenter @Inject constructor(
        private val userProfileUseCase: UserProfileUseCase
) : PresenterImpl<UserProfilePresenter.View>() {

    private var logoutSub: Subscription? = null
    private var getStatisticsSub: Subscription? = null

    fun getStatistics(timestamp: Int) {
        // Calls made while an earlier fetch is still subscribed are dropped, not queued, even with
        // a different timestamp.
        if (getStatisticsSub != null && !getStatisticsSub!!.isUnsubscribed) return

        val observable: Observable<StatisticsDTO> = userProfileUseCase.getStatistics(timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val sub = observable.subscribe(
                object : ObserverImpl<StatisticsDTO>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode() = GET_STATISTICS_REQUEST_CODE

                    override fun onNext(dto: StatisticsDTO) {
                        // The view may be gone when the result arrives; the null check then
                        // discards it.
                        view?.onGetStatisticsSuccess(dto)
                    }
                }
        )
        getStatisticsSub = sub
        // The subscription is kept in the field for the check above and also added to the
        // inherited subscription group.
        subscription.add(sub)
    }

    fun logout() {
        if (logoutSub != null && !logoutSub!!.isUnsubscribed) return

        val observable: Observable<Unit> = userProfileUseCase.logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val sub = observable.subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
            override fun getRequestCode(): Int = LOGOUT_REQUEST_CODE

            override fun onNext(unit: Unit) {
                // Logout emits Unit, so only the success is passed on.
                view?.onLogoutSuccess()
            }
        })

        logoutSub = sub
        subscription.add(sub)
    }

    companion object {
        /**
         * These codes are returned by getRequestCode, and the two values must stay distinct.
         */
        const val LOGOUT_REQUEST_CODE = 1
        const val GET_STATISTICS_REQUEST_CODE = 2
    }

    interface View : MvpView {
        fun onLogoutSuccess()
        fun onGetStatisticsSuccess(dto: StatisticsDTO)
    }
}
