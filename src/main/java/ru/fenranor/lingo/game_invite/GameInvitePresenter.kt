/*
 * Loads the invitable users off the main thread and hands them to the attached view. Errors go
 * through a chain of behaviors built around the view, and the request code identifies this request
 * to the view's error callbacks.
 */
package ru.fenranor.lingo.game_invite

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game.game.model.User

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class GameInvitePresenter @Inject constructor(
    private val gameInviteUseCase: GameInviteUseCase
) : PresenterImpl<GameInvitePresenter.View>() {

    companion object {
        const val LOAD_USERS_REQUEST_CODE = 1
    }

    private var loadUsersSub: Subscription? = null

    fun loadUsers() {
        // Skips the call while an earlier load is still running; a null or finished subscription
        // lets a new load start.
        if (loadUsersSub?.isUnsubscribed == false) return

        loadUsersSub = gameInviteUseCase.loadUsers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<List<User>>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                override fun getRequestCode(): Int = LOAD_USERS_REQUEST_CODE
                override fun onNext(users: List<User>) {
                    view?.onLoadUsersSuccess(users)
                }
            })
        // Also kept in the presenter's shared subscription.
        subscription.add(loadUsersSub)
    }

    interface View : NetworkMvpView {
        fun onLoadUsersSuccess(users: List<User>)
    }
}
