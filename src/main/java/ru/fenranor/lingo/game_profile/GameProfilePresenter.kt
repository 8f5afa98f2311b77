/*
 * Presents the game profile screen. Each public method starts one request through an injected use
 * case, runs it on the io scheduler, delivers the result on the Android main thread and passes it
 * to a View callback. Every request keeps its own Subscription field as an in-flight guard. A
 * repeated call is usually dropped, while connect and disconnect unsubscribe the earlier stream
 * instead. Each new subscription is also added to the inherited subscription. Results arrive
 * through ObserverImpl objects built with a CrashlyticsBehavior for the current view and tagged
 * with a request code from the companion object.
 */
package ru.fenranor.lingo.game_profile

import io.socket.client.Ack

import javax.inject.Inject

import kotlin.Pair
import kotlin.Triple

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.usecase.SendServerEventUseCase
import ru.fenranor.lingo.game_profile.model.ActionSelectDTO
import ru.fenranor.lingo.game_profile.model.ActionsDTO
import ru.fenranor.lingo.game_profile.model.GameProfileServerDTO
import ru.fenranor.lingo.game_profile.model.PlayDTO
import ru.fenranor.lingo.game_profile.usecase.GameProfileActionsUseCase
import ru.fenranor.lingo.game_profile.usecase.GameProfileUseCase
import ru.fenranor.lingo.game_profile.usecase.ShowRateAppUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Scoped by ViewScope and built by injection. getActions, getLessonsStats and selectAction go to
 * gameProfileActionsUseCase, sendEvent goes to sendServerEventUseCase, checkRateApp goes to
 * showRateAppUseCase, and everything else goes to gameProfileUseCase.
 */
@ViewScope
class GameProfilePresenter @Inject constructor(
        private val gameProfileUseCase: GameProfileUseCase,
        private val showRateAppUseCase: ShowRateAppUseCase,
        private val sendServerEventUseCase: SendServerEventUseCase,
        private val gameProfileActionsUseCase: GameProfileActionsUseCase): PresenterImpl<GameProfilePresenter.View>() {

    private var getUserNameSub: Subscription? = null
    /**
     * Guards tryShowProfile only; it is a separate field from actionsSub, which guards getActions.
     */
    private var actionSub: Subscription? = null

    /**
     * Loads the user name and hands it to onGetNameSuccess.
     */
    fun getUserName() {

        // RxJava 1 unsubscribes a subscriber after onCompleted or onError, so isUnsubscribed turns
        // true once the previous request ends; only a request still running blocks this call.
        getUserNameSub?.let { if (!it.isUnsubscribed) return }

        // The use case runs on the io scheduler and emissions are moved to the main thread, so
        // every view callback below is invoked on the main thread.
        val observable = gameProfileUseCase.getUserName()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // getView() is read once here for CrashlyticsBehavior, while onNext reads view again at
        // delivery time, and view?. skips the callback when no view is attached then.
        getUserNameSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<String>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = GET_USER_NAME_REQUEST_CODE

            override fun onNext(name: String) {
                view?.onGetNameSuccess(name)
            }

        })

        // The same Subscription object is held both by the guard field and by the inherited
        // subscription.
        subscription.add(getUserNameSub)
    }

    /**
     * Checks whether content needs updating, with the same in-flight guard as getUserName.
     */
    fun checkUpdateContent() {
        checkContentUpdateSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.checkContentUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        checkContentUpdateSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Pair<Boolean, Int>>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = CHECK_CONTENT_UPDATE_REQUEST_CODE

            override fun onNext(res: Pair<Boolean, Int>) {
                // first maps to updateNeeded and second to updatingState, so Pair(true, 2) becomes
                // onCheckContentUpdateSuccess(true, 2).
                view?.onCheckContentUpdateSuccess(res.first, res.second)
            }

        })

        subscription.add(checkContentUpdateSub)
    }

    /**
     * Declared below its first use; Kotlin member properties are visible anywhere in the class, so
     * the position changes nothing.
     */
    private var checkContentUpdateSub: Subscription? = null

    /**
     * Callbacks the screen implements. onAlreadyConnected, the connect and reconnect family,
     * onAuthSuccess, onUser, onInvite and onStatistic come only from connect's event stream, and
     * onDisconnect can come from either connect or disconnect().
     */
    interface View : MvpView {

        fun onGetNameSuccess(name: String)

        fun showRateAppDialog()

        fun onGetDictionarySuccess(name: String)

        fun onGetRecentGamesSuccess(count: Int)

        fun onPlaySuccess(dto: PlayDTO)

        fun onSelectAction(dto: ActionSelectDTO)

        fun onTryShowProfileSuccess(result: Pair<Int, Int>)

        fun onUpdateMoneyConfigSuccess()

        fun onConnect()

        fun onConnecting()

        fun onConnectError()

        fun onReconnect()

        fun onReconnecting()

        fun onReconnectError()

        fun onDisconnect()

        fun onAlreadyConnected()

        fun onAuthSuccess()

        /**
         * curUser may be null, while newUser is asserted non-null by connect before this call.
         */
        fun onUser(curUser: User?, newUser: User)

        /**
         * ack comes straight from the server event DTO and may be null.
         */
        fun onInvite(user: User, ack: Ack?)

        fun onStatistic(statistic: Statistic)

        /**
         * count is the DTO's onReconnectAttemptCount.
         */
        fun onReconnectAttempt(count: Int)

        fun onGetActions(dto: ActionsDTO)

        fun onGetLessonCategoriesStats(dto: Triple<Int, Int, Int>)

        fun onCheckContentUpdateSuccess(updateNeeded: Boolean, updatingState: Int)
    }

    /**
     * Each field holds the latest subscription of one request and is checked before that request
     * starts again.
     */
    private var disconnectSub: Subscription? = null
    private var connectSub: Subscription? = null
    private var getDictionarySub: Subscription? = null
    private var getRecentGamesSub: Subscription? = null
    private var playSub: Subscription? = null
    private var actionsSub: Subscription? = null
    private var lessonStatsSub: Subscription? = null
    private var selectActionSub: Subscription? = null
    private var checkRateAppSub: Subscription? = null
    private var sendSub: Subscription? = null
    private var updateConfigSub: Subscription? = null
    private var updateMoneyConfigSub: Subscription? = null

    /**
     * Asks showRateAppUseCase whether to prompt for a rating, guarded like the other requests.
     */
    fun checkRateApp() {

        checkRateAppSub?.let { if (!it.isUnsubscribed) return }

        val observable = showRateAppUseCase.showRateAppDialog()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        checkRateAppSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Boolean>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = CHECK_RATE_APP_REQUEST_CODE

            override fun onNext(show: Boolean) {
                // A false emission does nothing, so the dialog appears only when the use case
                // emits true.
                if (show) {
                    view?.showRateAppDialog()
                }
            }

        })

        subscription.add(checkRateAppSub)
    }

    /**
     * Opens the game server connection and forwards every connection or server event to the view.
     * A repeated call does not return early: the previous stream is unsubscribed and replaced, so
     * only the latest connect delivers events.
     */
    fun connect(userName: String?, userAvatar: String?) {

        connectSub?.let { if (!it.isUnsubscribed) it.unsubscribe() }

        // userName and userAvatar may be null and are passed to the use case unchanged.
        val observable = gameProfileUseCase.connect(userName, userAvatar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        connectSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<GameProfileServerDTO>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = CONNECT_REQUEST_CODE

            override fun onNext(dto: GameProfileServerDTO) {
                // Events are matched by string, and since the when has no else branch, an unknown
                // event is ignored.
                when(dto.event) {
                    "ALREADY_CONNECTED" -> view?.onAlreadyConnected()
                    "connect" -> view?.onConnect()
                    "connecting" -> view?.onConnecting()
                    "connect_error" -> view?.onConnectError()
                    "reconnect" -> view?.onReconnect()
                    "reconnecting" -> view?.onReconnecting()
                    "reconnect_error" -> view?.onReconnectError()
                    "disconnect" -> view?.onDisconnect()
                    "reconnect_attempt" -> view?.onReconnectAttempt(dto.onReconnectAttemptCount)

                    // Server events are compared with the toString form of GameServer.Event
                    // values, so dto.event must hold exactly that text for the branch to match.
                    GameServer.Event.AUTH.toString() -> view?.onAuthSuccess()

                    // USER, STATISTIC and INVITE events must carry newUser, statistic and
                    // inviteUser respectively; the !! throws a NullPointerException inside onNext
                    // otherwise.
                    GameServer.Event.USER.toString() -> view?.onUser(dto.curUser, dto.newUser!!)
                    GameServer.Event.STATISTIC.toString() -> view?.onStatistic(dto.statistic!!)
                    GameServer.Event.INVITE.toString() -> view?.onInvite(dto.inviteUser!!, dto.ack)
                }
                
            }

        })

        subscription.add(connectSub)
    }

    /**
     * Closes the connection; the previous disconnect subscription is unsubscribed first whether or
     * not it is still running, and onDisconnect fires when the use case emits.
     */
    fun disconnect() {

        disconnectSub?.unsubscribe()

        // No subscribeOn or observeOn is applied, so it runs on whatever schedulers the use case's
        // observable sets, or on the caller's thread if it sets none.
        val observable = gameProfileUseCase.disconnect()

        disconnectSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Unit>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = DISCONNECT_REQUEST_CODE

            override fun onNext(nothing: Unit) {
                view?.onDisconnect()
            }

        })

        subscription.add(disconnectSub)
    }

    /**
     * Loads the dictionary name and passes it to onGetDictionarySuccess, with the usual in-flight
     * guard.
     */
    fun getDictionary() {

        getDictionarySub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.getDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        getDictionarySub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<String>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = GET_DICTIONARY_REQUEST_CODE

            override fun onNext(name: String) {
                view?.onGetDictionarySuccess(name)
            }

        })

        subscription.add(getDictionarySub)
    }

    /**
     * Refreshes configuration; the emitted Unit is consumed without calling the view.
     */
    fun updateConfig() {
        updateConfigSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.updateConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        updateConfigSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Unit>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = UPDATE_CONFIG_REQUEST_CODE

            override fun onNext(unit: Unit) {
                // nothing to report to the view
            }

        })

        subscription.add(updateConfigSub)
    }

    /**
     * Refreshes the money configuration and calls onUpdateMoneyConfigSuccess only when the use
     * case emits true.
     */
    fun updateMoneyConfig() {
        updateMoneyConfigSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.updateMoneyConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        updateMoneyConfigSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Boolean>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = UPDATE_MONEY_CONFIG_REQUEST_CODE

            override fun onNext(success: Boolean) {
                if (success) {
                    view?.onUpdateMoneyConfigSuccess()
                }
            }

        })

        subscription.add(updateMoneyConfigSub)
    }

    fun getRecentGames() {

        getRecentGamesSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.getRecentGames()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        getRecentGamesSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Int?>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = GET_RECENT_GAMES_REQUEST_CODE

            // A null count is dropped, so 3 gives onGetRecentGamesSuccess(3) and null gives no
            // callback.
            override fun onNext(count: Int?) {
                count?.let { view?.onGetRecentGamesSuccess(it) }
            }

        })

        subscription.add(getRecentGamesSub)
    }

    /**
     * Starts a game and hands the PlayDTO to the view; a second call while the first request runs
     * is ignored.
     */
    fun play() {

        playSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.play()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        playSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<PlayDTO>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = PLAY_REQUEST_CODE

            override fun onNext(dto: PlayDTO) {
                view?.onPlaySuccess(dto)
            }

        })

        subscription.add(playSub)
    }

    fun getActions() {

        // actionsSub guards only this request; getLessonsStats and selectAction use their own
        // fields.
        actionsSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileActionsUseCase.getActions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        actionsSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<ActionsDTO>(CrashlyticsBehavior(getView())) {

            // getActions, getLessonsStats and selectAction all return SELECT_ACTIONS_REQUEST_CODE
            // (11), so the code alone does not tell these three requests apart.
            override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE

            override fun onNext(dto: ActionsDTO) {
                view?.onGetActions(dto)
            }

        })

        subscription.add(actionsSub)
    }

    fun getLessonsStats() {

        // lessonStatsSub guards only this request, so getActions and selectAction don't block it.
        lessonStatsSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileActionsUseCase.getLessonStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        lessonStatsSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Triple<Int, Int, Int>>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE

            override fun onNext(dto: Triple<Int, Int, Int>) {
                view?.onGetLessonCategoriesStats(dto)
            }

        })

        subscription.add(lessonStatsSub)
    }

    /**
     * Sends the chosen action id to gameProfileActionsUseCase; a call with any id while a
     * selection is still running is ignored, not queued.
     */
    fun selectAction(id: Int) {

        // The guard is on selectActionSub, used only here, so getActions and getLessonsStats
        // don't block a selection.
        selectActionSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileActionsUseCase.selectAction(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        selectActionSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<ActionSelectDTO>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = SELECT_ACTIONS_REQUEST_CODE

            override fun onNext(dto: ActionSelectDTO) {
                view?.onSelectAction(dto)
            }

        })

        subscription.add(selectActionSub)
    }

    /**
     * Sends one event with its content through sendServerEventUseCase after the given delay, 0 by
     * default. Only one send runs at a time, so content passed while an earlier send is in flight
     * is never sent.
     */
    fun sendEvent(event: GameServer.Event, content: Any, delay: Long = 0L) {

        sendSub?.let { if (!it.isUnsubscribed) return }

        val observable = sendServerEventUseCase.sendEvent(event, content, delay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        sendSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Unit>(CrashlyticsBehavior(getView())) {

            override fun getRequestCode() = SEND_EVENT_REQUEST_CODE

            override fun onNext(unit: Unit) {
                // nothing to report to the view
            }

        })

        subscription.add(sendSub)
    }

    /**
     * Requests a pair of ints from showProfile and passes it to onTryShowProfileSuccess unchanged.
     */
    fun tryShowProfile() {

        actionSub?.let { if (!it.isUnsubscribed) return }

        val observable = gameProfileUseCase.showProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        actionSub = observable.subscribe(object : PresenterImpl<GameProfilePresenter.View>.ObserverImpl<Pair<Int, Int>>(CrashlyticsBehavior(getView())) {

            // Tagged with GET_SOCIAL_NETWORK_REQUEST_CODE, which evaluates to 4.
            override fun getRequestCode() = GET_SOCIAL_NETWORK_REQUEST_CODE

            override fun onNext(result: Pair<Int, Int>) {
                view?.onTryShowProfileSuccess(result)
            }

        })

        subscription.add(actionSub)
    }

    /**
     * Each request code is the previous one plus 1, starting from GET_USER_NAME_REQUEST_CODE = 1,
     * so DISCONNECT is 2, CONNECT is 3, and so on up to IS_AUTHORIZED at 14. Inserting a constant
     * mid-chain shifts every code after it.
     */
    companion object {

        // Request codes
        const val GET_USER_NAME_REQUEST_CODE = 1
        const val DISCONNECT_REQUEST_CODE = GET_USER_NAME_REQUEST_CODE + 1
        const val CONNECT_REQUEST_CODE = DISCONNECT_REQUEST_CODE + 1
        const val GET_SOCIAL_NETWORK_REQUEST_CODE = CONNECT_REQUEST_CODE + 1
        const val SEND_EVENT_REQUEST_CODE = GET_SOCIAL_NETWORK_REQUEST_CODE + 1
        const val UPDATE_CONFIG_REQUEST_CODE = SEND_EVENT_REQUEST_CODE + 1
        const val GET_DICTIONARY_REQUEST_CODE = UPDATE_CONFIG_REQUEST_CODE + 1
        const val GET_RECENT_GAMES_REQUEST_CODE = GET_DICTIONARY_REQUEST_CODE + 1
        const val UPDATE_MONEY_CONFIG_REQUEST_CODE = GET_RECENT_GAMES_REQUEST_CODE + 1
        const val PLAY_REQUEST_CODE = UPDATE_MONEY_CONFIG_REQUEST_CODE + 1
        const val SELECT_ACTIONS_REQUEST_CODE = PLAY_REQUEST_CODE + 1
        const val CHECK_CONTENT_UPDATE_REQUEST_CODE = SELECT_ACTIONS_REQUEST_CODE + 1
        const val CHECK_RATE_APP_REQUEST_CODE = CHECK_CONTENT_UPDATE_REQUEST_CODE + 1
        const val IS_AUTHORIZED_REQUEST_CODE = CHECK_RATE_APP_REQUEST_CODE + 1
    }
}
