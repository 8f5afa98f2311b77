/*
 * Runs two background checks for the games screen, whether content is up to date and whether a
 * game can start, on the io scheduler, and delivers results on the main thread. Each check keeps
 * its own subscription and also adds it to the shared subscription. A new request is ignored while
 * the previous one of the same kind is still subscribed.
 */
package ru.fenranor.lingo.game_choose_games

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game_choose_games.usecase.ChooseGamesUseCase
import ru.fenranor.lingo.game_choose_games.usecase.IsContentUpdatedUseCase
import ru.fenranor.lingo.model.LearnContent

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameChooseGamesPresenter @Inject constructor(
	private val isContentUpdatedUseCase: IsContentUpdatedUseCase,
	private val chooseGamesUseCase: ChooseGamesUseCase
) : PresenterImpl<GameChooseGamesPresenter.View>() {

	private var isUpdatedSub: Subscription? = null

	private var isConnectedSub: Subscription? = null

	fun isUpdated() {
		if (isUpdatedSub != null && !isUpdatedSub!!.isUnsubscribed) {
			return
		}

		val observable = isContentUpdatedUseCase.isUpdated()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		isUpdatedSub = observable.subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
			override fun onNext(isUpdated: Boolean) {
				// view is null once detached, and the result is then discarded.
				view?.onIsUpdatedSuccess(isUpdated)
			}

			override fun getRequestCode() = IS_UPDATED_REQUEST_CODE
		})
		subscription.add(isUpdatedSub)
	}

	fun startGame(content: LearnContent) {
		if (isConnectedSub != null && !isConnectedSub!!.isUnsubscribed) {
			return
		}

		val observable = chooseGamesUseCase.startGameData
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
		// The content captured here reaches both runAnalytics and startGame; taps made while a
		// check is pending are dropped, not queued.
		isConnectedSub = observable.subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
			override fun onNext(socketConnected: Boolean) {
				view?.runAnalytics(content)
				view?.startGame(socketConnected, content)
			}

			override fun getRequestCode() = IS_SOCKET_CONNECTED_REQUEST_CODE
		})
		subscription.add(isConnectedSub)
	}

	interface View : MvpView {
		fun onIsUpdatedSuccess(isUpdated: Boolean)
		fun startGame(connected: Boolean, content: LearnContent)
		fun runAnalytics(content: LearnContent)
		fun finishActivity()
	}

	companion object {
		const val IS_SOCKET_CONNECTED_REQUEST_CODE = 2
		const val IS_UPDATED_REQUEST_CODE = 1
	}
}
