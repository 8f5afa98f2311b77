/*
 * Sends the leave request for the dialog. cancelGame subscribes to the use case on the io
 * scheduler and reports its Unit to the view on the main thread.
 */
package ru.fenranor.lingo.game_play_cancel

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayCancelPresenter @Inject constructor(
    private val gamePlayCancelUseCase: GamePlayCancelUseCase
) : PresenterImpl<GamePlayCancelPresenter.View>() {

    companion object {
        const val CANCEL_GAME_REQUEST_CODE = 1
    }

    /**
     * Holds the last request, so a running one can be told apart from a finished one; it is null
     * before the first tap.
     */
    private var cancelGameSub: Subscription? = null

    fun cancelGame() {
        // A second tap while the reset is being sent is ignored.
        if (cancelGameSub?.isUnsubscribed == false) return

        // A null field or an ended request lets a new one start, because RxJava's subscribe
        // unsubscribes once the stream terminates.
        cancelGameSub = gamePlayCancelUseCase.cancelGame()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = CANCEL_GAME_REQUEST_CODE

                override fun onNext(data: Unit) {
                    view?.onCancelGameSuccess()
                }
            })
        subscription.add(cancelGameSub)
    }

    interface View : MvpView {
        fun onCancelGameSuccess()
    }
}
