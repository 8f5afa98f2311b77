/*
 * Runs e-mail sign-in and password-restore requests through their use cases and reports each
 * outcome to the attached View. Both methods follow the same path. Each checks for a request
 * already in flight and calls onSignInRequested. It then runs the call on the IO scheduler and, on
 * the main thread, maps status 1 to the success callback and any other status to the fail
 * callback, followed by any non-null message. The two requests use separate subscription fields,
 * so one of each may run at the same time.
 */
package ru.fenranor.lingo.onboarding_email_sign_in

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingEmailSignInPresenter @Inject constructor(private val eMailSignInUseCase: EMailSignInUseCase,
                                                         private val restorePasswordUseCase: RestorePasswordUseCase) : PresenterImpl<OnBoardingEmailSignInPresenter.View>() {

    private var signInSub: Subscription? = null
    /**
     * Tracks restore requests apart from signInSub, so a pending sign-in does not block a restore.
     */
    private var restoreSub: Subscription? = null

    fun restorePassword(email: String) {
        // While the previous restore is still subscribed, the call is ignored.
        if (restoreSub == null || restoreSub!!.isUnsubscribed) {
            // The restore flow reuses the sign-in progress callback; the View has no
            // restore-specific one.
            view?.onSignInRequested()
            restoreSub = restorePasswordUseCase.restorePassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(dto: SignInResultDTO) {
                        if (dto.status == 1) {
                            view?.onRestorePasswordSuccess()
                        } else {
                            view?.onRestorePasswordFail()
                        }
                        dto.message?.let { view?.showMessage(it) }
                    }
                    // Restore reports code 2 and sign-in reports code 1, so the two requests carry
                    // different codes.
                    override fun getRequestCode(): Int = RESTORE_PASSWORD_REQUEST_CODE
                })
            subscription.add(restoreSub)
        }
    }

    fun signInEmailUser(email: String, password: String) {
        // Uses the same single-request guard as restorePassword, checked against signInSub only.
        if (signInSub == null || signInSub!!.isUnsubscribed) {
            view?.onSignInRequested()
            signInSub = eMailSignInUseCase.logInEmailUser(email, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SignInResultDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun onNext(dto: SignInResultDTO) {
                        if (dto.status == 1) {
                            view?.onSignInSuccess()
                        } else {
                            view?.onSignInFail()
                        }
                        // The message is shown after the success or fail callback and is skipped
                        // when null.
                        dto.message?.let { view?.showMessage(it) }
                    }
                    override fun getRequestCode(): Int = SIGN_IN_REQUEST_CODE
                })
            subscription.add(signInSub)
        }
    }

    interface View : NetworkMvpView {
        fun onSignInSuccess()
        fun onSignInFail()
        fun onRestorePasswordSuccess()
        fun onRestorePasswordFail()
        fun showMessage(message: String)
        fun onSignInRequested()
    }

    companion object {
        const val SIGN_IN_REQUEST_CODE = 1
        const val RESTORE_PASSWORD_REQUEST_CODE = 2
    }
}
