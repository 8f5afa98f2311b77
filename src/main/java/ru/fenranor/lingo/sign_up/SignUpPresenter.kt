/*
 * Presenter for the sign-up screen, covering email and social-network sign-up through one shared
 * flow. Both entry points use the same signInSub field, so while either request is running, any
 * further sign-up call is ignored. Work runs on the IO scheduler and results are delivered on the
 * Android main thread. Each result becomes exactly one success or fail callback, plus an optional
 * message. Errors go through an observer that wraps the view in Crashlytics and Retrofit error
 * behaviors.
 */
package ru.fenranor.lingo.sign_up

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
class SignUpPresenter @Inject constructor(private val socialSignInUseCase: SocialSignInUseCase,
                                          private val eMailSignUpUseCase: EMailSignUpUseCase) : PresenterImpl<SignUpPresenter.View>() {

    /**
     * This field holds the in-flight sign-up. It is null before the first attempt and unsubscribed
     * once that attempt has finished or been cancelled.
     */
    private var signInSub: Subscription? = null

    fun signUpEmailUser(email: String, nick: String, password: String) {
        // A social sign-up that is still pending also blocks an email sign-up, and the reverse.
        if (signInSub != null && !signInSub!!.isUnsubscribed) {
            return
        }

        // The view is told about the request before subscribing, so it can show progress even when
        // the result arrives quickly.
        view?.onSignUpRequested()
        signInSub = eMailSignUpUseCase.signUpEmailUser(email, nick, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                override fun getRequestCode(): Int {
                    return SIGN_UP_REQUEST_CODE
                }

                override fun onNext(signInResultDTO: SignInResultDTO) {
                    // Any status other than 1 counts as a failure. This includes the status 2 that
                    // EMailSignUpUseCase emits for server errors and null responses.
                    if (signInResultDTO.status == 1) {
                        view?.onSignUpSuccess(signInResultDTO.name)
                    } else {
                        view?.onSignUpFail()
                    }
                    // The message is shown after the success or fail callback, in either case. For
                    // email failures it carries the server error text.
                    if (signInResultDTO.message != null) {
                        view?.showMessage(signInResultDTO.message!!)
                    }
                }
            })
        // The subscription is also kept in the presenter's shared subscription.
        subscription.add(signInSub)
    }

    /**
     * This follows the same guard, threading and result handling as the email path, but with
     * socialSignInUseCase as the source.
     */
    fun signUpSocialNetworkUser(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        if (signInSub != null && !signInSub!!.isUnsubscribed) {
            return
        }

        view?.onSignUpRequested()
        signInSub = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                override fun getRequestCode(): Int {
                    return SIGN_UP_REQUEST_CODE
                }

                override fun onNext(signInResultDTO: SignInResultDTO) {
                    if (signInResultDTO.status == 1) {
                        view?.onSignUpSuccess(signInResultDTO.name)
                    } else {
                        view?.onSignUpFail()
                    }
                    if (signInResultDTO.message != null) {
                        view?.showMessage(signInResultDTO.message!!)
                    }
                }
            })
        subscription.add(signInSub)
    }

    interface View : NetworkMvpView {

        fun onSignUpRequested()
        fun onSignUpFail()
        fun onSignUpSuccess(name: String?)
        fun showMessage(message: String)
    }

    companion object {
        /**
         * The request code is returned by both observers' getRequestCode.
         */
        const val SIGN_UP_REQUEST_CODE = 1
    }
}
