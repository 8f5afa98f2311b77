/*
 * Presents the online play screen by turning game server events into View callbacks and by sending
 * the player's events, invite tokens and ready signal through the two use cases. Every stream is
 * subscribed on the io scheduler and observed on the Android main thread. Each subscription is
 * added to the inherited subscription, so clearing that ends them all. checkConnected and connect
 * also keep their own handles so a running stream is not started twice, while sends keep none.
 * Each observer is an ObserverImpl given a CrashlyticsBehavior for the view and a request code
 * naming the call it belongs to.
 */
package ru.fenranor.lingo.game_play

import javax.inject.Inject

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game_play.model.GamePlayServerDTO
import ru.fenranor.lingo.game_play.usecase.GamePlayUseCase
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase
import ru.fenranor.lingo.model.LearnContent

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GamePlayPresenter @Inject constructor(
    private val gamePlayUseCase: GamePlayUseCase,
    private val sendServerEventUseCase: SendServerEventUseCase
) : PresenterImpl<GamePlayPresenter.View>() {

    /**
     * One code per kind of call; each observer returns its code from getRequestCode, and the
     * values are all distinct.
     */
    companion object {
        const val CHECK_CONNECTED_REQUEST_CODE = 1
        const val CONNECT_REQUEST_CODE = 2
        const val SEND_EVENT_REQUEST_CODE = 3
        const val SEND_INVITE_TOKEN_REQUEST_CODE = 4
        const val SEND_READY_REQUEST_CODE = 5
    }

    private var checkConnectedSub: Subscription? = null
    private var connectSub: Subscription? = null

    fun checkConnected() {
        // A null handle (never run) or a finished or cancelled one lets a new check start; only a
        // check still subscribed makes this call return early.
        if (checkConnectedSub?.isUnsubscribed == false) return

        checkConnectedSub = gamePlayUseCase.checkConnected()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = CHECK_CONNECTED_REQUEST_CODE

                override fun onNext(connected: Boolean) {
                    view?.onCheckConnectedSuccess(connected)
                }
            })
        // The field only gates repeats; the shared subscription is what ends this check together
        // with the other streams.
        subscription.add(checkConnectedSub)
    }

    /**
     * Listens to the game server for as long as the view is attached; a second call while listening
     * is ignored.
     */
    fun connect() {
        if (connectSub?.isUnsubscribed == false) return

        connectSub = gamePlayUseCase.connect()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<GamePlayServerDTO>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = CONNECT_REQUEST_CODE

                override fun onNext(data: GamePlayServerDTO) {
                    // Events matching none of these strings are dropped silently. Each branch
                    // asserts its payload with !!, so a matching event whose field is null throws
                    // inside onNext.
                    when (data.event) {
                        GameServer.Event.READY.toString() -> view?.onReadyEvent(data.ready!!)
                        GameServer.Event.TIMER.toString() -> view?.onTimerEvent(data.timer!!)
                        // A GAME event must carry both the game and its playlist data.
                        GameServer.Event.GAME.toString() -> view?.onGameEvent(data.game!!, data.playlistData!!)
                        GameServer.Event.ANSWER.toString() -> view?.onAnswerEvent(data.answer!!)
                        GameServer.Event.FINISH.toString() -> view?.onFinishEvent(data.gameHistory!!)
                        GameServer.Event.RESET.toString() -> view?.onResetEvent()
                        GameServer.Event.DECLINE_INVITE.toString() -> view?.onInviteCancelEvent(data.inviteToken!!)
                    }
                }
            })
        subscription.add(connectSub)
    }

    /**
     * The event, content and delay go unchanged to the SendServerEventUseCase, the same instance
     * the play use case receives from the component.
     */
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long) =
        send(sendServerEventUseCase.sendEvent(event, content, delay), SEND_EVENT_REQUEST_CODE)

    fun sendInviteToken(inviteToken: String) =
        send(gamePlayUseCase.sendInviteToken(inviteToken), SEND_INVITE_TOKEN_REQUEST_CODE)

    fun sendReadyEvent(content: LearnContent, playlistId: Int, tournament: Boolean) =
        send(gamePlayUseCase.sendReadyEvent(content, playlistId, tournament), SEND_READY_REQUEST_CODE)

    /**
     * Sends are not deduplicated: every call goes out, and all of them stop when the view detaches.
     */
    private fun send(observable: Observable<Unit>, requestCode: Int) {
        subscription.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)) {
                override fun getRequestCode(): Int = requestCode

                // Nothing to do on success: the Unit result carries no data.
                override fun onNext(data: Unit) {
                }
            }))
    }

    /**
     * The presenter calls these on the main thread through view?., so a call made while no view is
     * attached is skipped. There is one callback per server event, plus one for the connection
     * check.
     */
    interface View : MvpView {
        fun onCheckConnectedSuccess(connected: Boolean)

        fun onReadyEvent(game: Game)

        fun onTimerEvent(timer: Game.Small)

        fun onGameEvent(game: Game, playlistData: DBIO.PlaylistData)

        fun onAnswerEvent(answer: Answer)

        fun onFinishEvent(game: Game)

        fun onResetEvent()

        /**
         * Receives the invite token carried by a DECLINE_INVITE event.
         */
        fun onInviteCancelEvent(game_link: String)
    }
}
