/*
 * Loads the current user from the use case on the IO scheduler and delivers it on the main thread.
 * The presenter then routes the result to one of three view callbacks according to allowNoAuth. At
 * most one load runs at a time.
 */
package ru.fenranor.lingo.user_profile_common

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.game.model.User
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UserProfileCommonPresenter @Inject constructor(private val userProfileCommonUseCase: UserProfileCommonUseCase) : PresenterImpl<UserProfileCommonPresenter.View>() {

    private var getUserSub: Subscription? = null
    fun getUser(allowNoAuth: Boolean) {
        // A call made while a load is still active is dropped, and the running load keeps the
        // allowNoAuth flag it started with.
        if (getUserSub == null || getUserSub!!.isUnsubscribed) {
            val observable: Observable<User> = userProfileCommonUseCase.user
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            val behavior = CrashlyticsBehavior(view)
            getUserSub = observable.subscribe(object : ObserverImpl<User>(behavior) {
                override fun getRequestCode(): Int {
                    return GET_USER_REQUEST_CODE
                }

                override fun onNext(value: User?) {
                    // With allowNoAuth true, null gives onNoUser and a user with user_id 0 still
                    // goes to success. With it false, both null and user_id 0 give onGetUserFail.
                    if (allowNoAuth && value == null) {
                        view?.onNoUser()
                    } else if (!allowNoAuth && (value == null || value.user_id == 0)) {
                        view?.onGetUserFail()
                    } else {
                        view?.onGetUserSuccess(value!!)
                    }
                }
            })
            // The subscription is also added to the base class's subscription set.
            subscription.add(getUserSub)
        }
    }

    interface View : MvpView {
        fun onGetUserFail()
        fun onGetUserSuccess(user: User)
        fun onNoUser()
    }

    companion object {
        const val GET_USER_REQUEST_CODE = 1
    }
}
