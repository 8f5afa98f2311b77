/*
 * Loads the stored game result for the end screen on the io scheduler and hands it to the view on
 * the main thread. A game goes to onGetResultSuccess, and null goes to onNoResult.
 */
package ru.fenranor.lingo.game_play_end

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.Game

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayEndPresenter @Inject constructor(
    private val gamePlayEndUseCase: GamePlayEndUseCase
) : PresenterImpl<GamePlayEndPresenter.View>() {

    companion object {
        const val GET_RESULT_REQUEST_CODE = 1
    }

    private var getResultSub: Subscription? = null

    fun getResult() {
        // A call is skipped while a load is still running; a load that has finished, or never
        // started, lets a new one run.
        if (getResultSub?.isUnsubscribed == false) return

        getResultSub = gamePlayEndUseCase.getResult()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Game?>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = GET_RESULT_REQUEST_CODE

                override fun onNext(game: Game?) {
                    if (game != null) {
                        view?.onGetResultSuccess(game)
                    } else {
                        view?.onNoResult()
                    }
                }
            })
        // Tracked in the presenter's shared subscription together with its other work.
        subscription.add(getResultSub)
    }

    interface View : MvpView {
        fun onGetResultSuccess(game: Game)

        fun onNoResult()
    }
}
