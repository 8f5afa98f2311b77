/*
 * Drives a rating screen. Each public method starts a use-case load on the IO scheduler and hands
 * the result to the attached View on the main thread. A repeat call is ignored while that method's
 * own load is still running. The two loads keep separate subscriptions, so a statistics load and a
 * type switch can run at once.
 */
package ru.fenranor.lingo.game_rating

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameRatingPresenter @Inject constructor(

        private val gameRatingUseCase: GameRatingUseCase

) : PresenterImpl<GameRatingPresenter.View>() {

    /**
     * Values each observer returns from getRequestCode, one per load, so the two requests can be
     * told apart.
     */
    companion object {

        const val GET_STATISTICS_DATA_REQUEST_CODE = 1

        const val UPDATE_TYPE_REQUEST_CODE = 2

    }

    private var getStatisticsDataSub: Subscription? = null

    fun getStatisticsData(tab: Int) {
        // An active subscription means a load is still in flight, so the call is dropped. RxJava
        // marks the subscriber unsubscribed after completion or error, which lets the next call
        // through.
        if (getStatisticsDataSub != null && !getStatisticsDataSub!!.isUnsubscribed) {
            return
        }

        // Fired before subscribing, so the view can react before any result arrives.
        view?.onGetStatisticsDataRequested()

        getStatisticsDataSub = gameRatingUseCase.getStatisticsData(tab)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RatingWrapperDTO>>(CrashlyticsBehavior(view)) {

                    override fun getRequestCode() = GET_STATISTICS_DATA_REQUEST_CODE

                    override fun onNext(dtos: List<RatingWrapperDTO>) {
                        view?.onGetStatisticsDataSuccess(dtos)
                    }

                })

        // Added to the inherited subscription so it is tracked with the presenter's other work.
        subscription.add(getStatisticsDataSub)
    }

    private var updateTypeSub: Subscription? = null

    fun updateType(init: Boolean, tournament: Boolean) {
        if (updateTypeSub != null && !updateTypeSub!!.isUnsubscribed) {
            return
        }

        // Only an initial switch announces the request; onUpdateTypeSuccess fires either way.
        if (init) {
            view?.onUpdateTypeRequested()
        }

        updateTypeSub = gameRatingUseCase.updateType(tournament)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RatingWrapperDTO>>(CrashlyticsBehavior(view)) {

                    override fun getRequestCode() = UPDATE_TYPE_REQUEST_CODE

                    override fun onNext(dtos: List<RatingWrapperDTO>) {
                        // The requested flag is echoed back so the view knows which type the list
                        // belongs to.
                        view?.onUpdateTypeSuccess(tournament, dtos)
                    }

                })

        subscription.add(updateTypeSub)
    }

    interface View : MvpView {

        fun onGetStatisticsDataRequested()

        fun onGetStatisticsDataSuccess(dtos: List<RatingWrapperDTO>)

        fun onUpdateTypeRequested()

        fun onUpdateTypeSuccess(tournament: Boolean, dtos: List<RatingWrapperDTO>)
    }

}
