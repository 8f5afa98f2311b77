/*
 * Starts a social-network sign-in through SocialSignInUseCase and reports the outcome to the
 * attached View. The request runs on the IO scheduler and delivers on the main thread. A status of
 * 1 maps to onSignUpSuccess and anything else to onSignUpFail, and a non-null message is shown
 * after either. authSub keeps at most one request in flight.
 */
package ru.fenranor.lingo.on_boarding_social_auth

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingSocialAuthPresenter @Inject constructor(private val socialSignInUseCase: SocialSignInUseCase) :
    PresenterImpl<OnBoardingSocialAuthPresenter.View>() {

    /**
     * Current sign-in request, null until the first auth call.
     */
    private var authSub: Subscription? = null

    fun auth(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        // A call made while an earlier request is still subscribed is ignored, so repeated taps
        // start no second request and no second onSignUpRequested.
        if (authSub == null || authSub!!.isUnsubscribed) {
            view?.onSignUpRequested()
            authSub = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(dto: SignInResultDTO) {
                        // Only status 1 counts as success; for example, status 0 or 2 both go to
                        // onSignUpFail.
                        if (dto.status == 1) {
                            view?.onSignUpSuccess()
                        } else {
                            view?.onSignUpFail()
                        }
                        dto.message?.let { view?.showMessage(it) }
                    }
                    override fun getRequestCode(): Int = AUTH_REQUEST_CODE
                })
            // The request is added to the presenter's shared subscription and also kept in authSub
            // for the guard above.
            subscription.add(authSub)
        }
    }

    interface View : NetworkMvpView {
        fun onSignUpFail()
        fun onSignUpSuccess()
        fun showMessage(message: String)
        fun onSignUpRequested()
    }

    companion object {
        const val AUTH_REQUEST_CODE = 1
    }
}
