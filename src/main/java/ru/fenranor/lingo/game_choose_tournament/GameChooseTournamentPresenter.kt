/*
 * Runs the three requests behind the tournament screen (the content-update check, the socket check
 * and the tournament info), each subscribed on an io thread with its results delivered on the main
 * thread to the attached View. Each method keeps its own Subscription and returns early while that
 * one is still active, so repeated taps or events never start a second copy. Every subscription is
 * also added to the presenter's shared subscription, and each observer reports its own request
 * code.
 */
package ru.fenranor.lingo.game_choose_tournament

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game.game.response.TournamentResponse
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase
import ru.fenranor.lingo.game_choose_tournament.usecase.GameChooseTournamentUseCase
import ru.fenranor.lingo.game_choose_tournament.usecase.IsSocketConnectedUseCase
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameChooseTournamentPresenter @Inject
constructor(
    private val isContentUpdatedUseCase: IsContentUpdatedUseCase,
    private val isSocketConnectedUseCase: IsSocketConnectedUseCase,
    private val gameChooseTournamentUseCase: GameChooseTournamentUseCase
) : PresenterImpl<GameChooseTournamentPresenter.View>() {


    interface View : NetworkMvpView {
        fun onIsUpdatedSuccess(isUpdated: Boolean)
        fun onIsSocketConnected(connected: Boolean)
        fun onGetTournamentInfoSuccess(info: TournamentResponse)
    }

    private var isUpdatedSub: Subscription? = null
    private var isConnectedSub: Subscription? = null
    private var getTournamentInfoSub: Subscription? = null

    fun isUpdated() {
        // A previous check that has finished or been unsubscribed lets a new check start.
        if (isUpdatedSub != null && !isUpdatedSub!!.isUnsubscribed) {
            return
        }
        isUpdatedSub = isContentUpdatedUseCase
            .isUpdated()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)){
                override fun onNext(result: Boolean) {
                    // The safe call skips delivery when no view is set at emission time.
                    view?.onIsUpdatedSuccess(result)
                }
                override fun getRequestCode(): Int
                    = IS_UPDATED_REQUEST_CODE
            })
        subscription.add(isUpdatedSub)
    }

    fun isSocketConnected() {
        // The same in-flight guard applies, so several quick taps on the game tile start only one
        // socket check.
        if (isConnectedSub != null && !isConnectedSub!!.isUnsubscribed) {
            return
        }
        isConnectedSub = isSocketConnectedUseCase
            .isSocketConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)){
                override fun onNext(isConnected: Boolean) {
                    view?.onIsSocketConnected(isConnected)
                }
                override fun getRequestCode(): Int
                    = IS_SOCKET_CONNECTED_REQUEST_CODE
            })
        subscription.add(isConnectedSub)
    }

    fun getTournamentInfo() {
        if (getTournamentInfoSub != null && !getTournamentInfoSub!!.isUnsubscribed) {
            return
        }
        getTournamentInfoSub = gameChooseTournamentUseCase
            .getTournamentInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<TournamentResponse?>(CrashlyticsBehavior(view)){
                override fun onNext(result: TournamentResponse?) {
                    // A null response is dropped, so the fragment keeps its last countdown values
                    // and its loop.
                    if (result != null) {
                        view?.onGetTournamentInfoSuccess(result)
                    }
                }
                override fun getRequestCode(): Int
                    = GET_TOURNAMENT_INFO_REQUEST_CODE
            })
        subscription.add(getTournamentInfoSub)
    }

    companion object {
        /**
         * Each observer's getRequestCode returns one of these, so a failure can be traced to the
         * call that caused it.
         */
        const val IS_UPDATED_REQUEST_CODE = 1
        const val IS_SOCKET_CONNECTED_REQUEST_CODE = 2
        const val GET_TOURNAMENT_INFO_REQUEST_CODE = 3
    }
}
