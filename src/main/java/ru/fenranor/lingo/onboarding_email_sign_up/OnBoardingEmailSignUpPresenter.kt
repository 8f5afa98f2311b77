/*
 * Signs up an email user through EMailSignUpUseCase, running the request on an IO thread and
 * passing the result to the View on the Android main thread. The View hears when the request
 * starts, whether it succeeded, and any message the server sent. The signInSub field blocks
 * overlapping requests. Errors go to a RetrofitErrorBehavior that wraps CrashlyticsBehavior.
 */
package ru.fenranor.lingo.onboarding_email_sign_up

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.ErrorBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_up.EMailSignUpUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingEmailSignUpPresenter @Inject constructor(
    private val eMailSignUpUseCase: EMailSignUpUseCase) : PresenterImpl<OnBoardingEmailSignUpPresenter.View>() {

    interface View : NetworkMvpView {
        fun onSignUpRequested()
        fun onSignUpSuccess()
        fun onSignUpFail()
        fun showMessage(message: String)
    }

    companion object {
        const val SIGN_UP_REQUEST_CODE = 1
    }

    /**
     * Holds the most recent sign-up. A non-null value that is still subscribed means a request is
     * in flight.
     */
    private var signInSub: Subscription? = null

    fun signUpEmailUser(email: String, nick: String, password: String) {
        // a sign-up request is already in progress
        if(signInSub != null && !signInSub!!.isUnsubscribed()) {
            return
        }
        getView()?.onSignUpRequested()
        val hasSubscription = eMailSignUpUseCase.signUpEmailUser(email, nick, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Built from the view as it is at call time.
        val errorHandler: ErrorBehavior<View> = RetrofitErrorBehavior<View>(CrashlyticsBehavior(getView()))

        signInSub = hasSubscription.subscribe(object : PresenterImpl<View>.ObserverImpl<SignInResultDTO>(errorHandler) {
            override fun getRequestCode(): Int {
                // The fixed request code 1 is handed to ObserverImpl for this request.
                return SIGN_UP_REQUEST_CODE
            }

            override fun onNext(dto: SignInResultDTO) {
                val status = dto.status
                // Only status 1 counts as success. Any other value, such as 0 or 2, reports
                // failure.
                if(status == 1) {
                    view?.onSignUpSuccess()
                } else {
                    view?.onSignUpFail()
                }
                val message = dto.message
                // Shown after the success or failure callback. A null message shows nothing.
                if(message != null) {
                    view?.showMessage(message)
                }
            }
        })
        // Added to the inherited subscription collection alongside the presenter's other work.
        subscription.add(signInSub!!)
    }

}
