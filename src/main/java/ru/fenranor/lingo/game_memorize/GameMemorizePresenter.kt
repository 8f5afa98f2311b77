/*
 * Runs the memorize game's use-case calls on the io scheduler and delivers results on the main
 * thread to the attached View. Each of the four operations keeps its own Subscription and ignores
 * a new call while the previous one is still subscribed. Every subscription is also added to the
 * inherited subscription.
 */
package ru.fenranor.lingo.game_memorize

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameMemorizePresenter @Inject constructor(
    private val gameMemorizeUseCase: GameMemorizeUseCase
) : PresenterImpl<GameMemorizePresenter.View>() {

    /**
     * Request codes returned by each observer's getRequestCode, one per operation, so the shared
     * observer handling can tell the calls apart.
     */
    companion object {
        const val ADD_ANSWER_REQUEST_CODE = 1
        const val RESET_GAME_REQUEST_CODE = 2
        const val FINISH_GAME_REQUEST_CODE = 3
        const val START_GAME_REQUEST_CODE = 4
    }

    /**
     * Handles of the latest call per operation; a non-null one that is not yet unsubscribed means
     * that call is still running.
     */
    private var addAnswerSub: Subscription? = null
    private var resetGameSub: Subscription? = null
    private var finishGameSub: Subscription? = null
    private var startGameSub: Subscription? = null

    fun addAnswer(answer: Answer) {
        // Drops this answer if the previous addAnswer is still running, rather than queueing it.
        addAnswerSub?.let { if (!it.isUnsubscribed) return }
        addAnswerSub = gameMemorizeUseCase.addAnswer(answer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = ADD_ANSWER_REQUEST_CODE

                // Nothing is shown to the view on success.
                override fun onNext(data: Unit) {
                }
            })
        subscription.add(addAnswerSub)
    }

    fun resetGame(learnContent: LearnContent) {
        resetGameSub?.let { if (!it.isUnsubscribed) return }
        resetGameSub = gameMemorizeUseCase.resetGame(learnContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = RESET_GAME_REQUEST_CODE

                override fun onNext(data: Unit) {
                    // A reset reports through the same onFinishGameSuccess callback as a finished
                    // game.
                    view?.onFinishGameSuccess()
                }
            })
        subscription.add(resetGameSub)
    }

    fun finishGame(flag: Boolean, learnContent: LearnContent) {
        finishGameSub?.let { if (!it.isUnsubscribed) return }
        finishGameSub = gameMemorizeUseCase.finishGame(learnContent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = FINISH_GAME_REQUEST_CODE

                override fun onNext(data: Unit) {
                    // flag decides whether a successful finish is reported to the view; with false
                    // the game is finished silently.
                    if (flag) {
                        view?.onFinishGameSuccess()
                    }
                }
            })
        subscription.add(finishGameSub)
    }

    fun startGame(content: LearnContent) {
        startGameSub?.let { if (!it.isUnsubscribed) return }
        // This call can emit several events (ready, ticks, new game), so further startGame calls
        // are ignored until the stream ends.
        startGameSub = gameMemorizeUseCase.startGame(content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<MemorizeEventDTO>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = START_GAME_REQUEST_CODE

                // Nullable payload fields are asserted per event: game for 0 and 2 (plus
                // playlistData for 2), smallGame for 1; a missing one throws NullPointerException.
                // Other event values are ignored.
                override fun onNext(data: MemorizeEventDTO) {
                    // 0 - ready, 1 - tick, 2 - new game
                    when (data.event) {
                        0 -> view?.onReady(data.game!!)
                        1 -> view?.onTick(data.smallGame!!)
                        2 -> view?.onGame(data.game!!, data.playlistData!!)
                    }
                }
            })
        subscription.add(startGameSub)
    }

    /**
     * Callbacks the presenter drives, each invoked on the main thread because of observeOn.
     */
    interface View : MvpView {

        fun onFinishGameSuccess()
        fun onReady(game: Game)
        fun onTick(game: Game.Small)
        fun onGame(game: Game, playlistData: DBIO.PlaylistData)
    }
}
