/*
 * Drives sign-in and password recovery for a view. Each public call first checks for a request
 * that is still running, then tells the view a request started, runs a use-case stream on the io
 * scheduler and delivers its reply on the Android main thread. Email and social sign-in share one
 * subscription slot, so only one sign-in runs at a time. Password recovery has its own slot. Each
 * new subscription is also added to the inherited `subscription` container, and a reply with
 * status 1 counts as success.
 */
package ru.fenranor.lingo.sign_in

import javax.inject.Inject

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.model.SignInResultDTO
import ru.fenranor.lingo.sign_in.usecase.EMailSignInUseCase
import ru.fenranor.lingo.sign_in.usecase.RestorePasswordUseCase
import ru.fenranor.lingo.sign_in.usecase.SocialSignInUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SignInPresenter @Inject
constructor(private val socialSignInUseCase: SocialSignInUseCase,
            private val eMailSignInUseCase: EMailSignInUseCase,
            private val restorePasswordUseCase: RestorePasswordUseCase) : PresenterImpl<SignInPresenter.View>() {
    // Shared by email and social sign-in. A live value blocks both until the stream ends or is
    // unsubscribed.
    private var signInSub: Subscription? = null
    // Separate from `signInSub`, so a password reset can run while a sign-in is pending.
    private var restoreSub: Subscription? = null

    fun restorePassword(email: String) {
        // A second tap while the previous request is still subscribed is dropped rather than
        // queued.
        if (restoreSub != null && !restoreSub!!.isUnsubscribed) return

        // Only this path validates the address locally, so a bad email never reaches the use case
        // or triggers `onSignInRequested`.
        if (!Utils.isEmailValid(email)) {
            view?.showMessage("Not a valid email")
            return
        }

        view?.onSignInRequested()

        val observable = restorePasswordUseCase.restorePassword(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Error handling is a chain: the Retrofit behavior wraps a Crashlytics behavior built on
        // the view as it is at this moment.
        val errorBehavior = RetrofitErrorBehavior(CrashlyticsBehavior(view))

        restoreSub = observable.subscribe(object : ObserverImpl<SignInResultDTO>(errorBehavior) {
            // Gives this observer request code 2, distinct from the code 1 used by both sign-in
            // observers.
            override fun getRequestCode(): Int
                = RESTORE_PASSWORD_REQUEST_CODE

            override fun onNext(dto: SignInResultDTO) {
                // Status 1 means success. Any other status goes to the fail callback with the
                // server message, which may be null.
                if (dto.status == 1) {
                    view?.onRestorePasswordSuccess(dto.message)
                } else {
                    view?.onRestorePasswordFail(dto.message)
                }
            }
        })
        subscription.add(restoreSub)
    }

    fun signInEmailUser(email: String, password: String) {
        // Checks the same slot as social sign-in, so an email attempt is dropped while a social
        // one is pending.
        if (signInSub != null && !signInSub!!.isUnsubscribed) return

        view?.onSignInRequested()

        val observable = eMailSignInUseCase.logInEmailUser(email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val errorBehavior = RetrofitErrorBehavior(CrashlyticsBehavior(view))

        signInSub = observable.subscribe(object : ObserverImpl<SignInResultDTO>(errorBehavior) {
            override fun getRequestCode(): Int
                = SIGN_IN_REQUEST_CODE

            override fun onNext(dto: SignInResultDTO) {
                if (dto.status == 1) {
                    view?.onSignInSuccess(dto.name)
                } else {
                    view?.onSignInFail()
                }
                // The message is shown after either outcome, so a failed sign-in with a message
                // triggers both `onSignInFail` and `showMessage`.
                if (dto.message != null) {
                    view?.showMessage(dto.message)
                }
            }
        })
        subscription.add(signInSub)
    }

    fun signInSocialNetworkUser(networkName: String, networkId: Int, socialPerson: SocialPerson) {
        // Same guard, slot and reply handling as email sign-in. Only the use case call differs.
        if (signInSub != null && !signInSub!!.isUnsubscribed) return

        view?.onSignInRequested()

        val observable = socialSignInUseCase.signInSocialNetworkUser(networkName, networkId, socialPerson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val errorBehavior = RetrofitErrorBehavior(CrashlyticsBehavior(view))

        signInSub = observable.subscribe(object : ObserverImpl<SignInResultDTO>(errorBehavior) {
            override fun getRequestCode(): Int
                = SIGN_IN_REQUEST_CODE

            override fun onNext(dto: SignInResultDTO) {
                if (dto.status == 1) {
                    view?.onSignInSuccess(dto.name)
                } else {
                    view?.onSignInFail()
                }
                if (dto.message != null) {
                    view?.showMessage(dto.message)
                }
            }
        })
        subscription.add(signInSub)
    }

    // The restore callbacks accept a null message, while `showMessage` requires non-null text,
    // hence the null checks before calling it.
    interface View: NetworkMvpView {

        fun onSignInRequested()

        fun onSignInSuccess(name: String)

        fun onSignInFail()

        fun showMessage(message: String)

        fun onRestorePasswordSuccess(message: String?)

        fun onRestorePasswordFail(message: String?)
    }

    companion object {

        /**
         * Request codes reported by the observers. Both sign-in methods share 1.
         */
        const val SIGN_IN_REQUEST_CODE = 1
        const val RESTORE_PASSWORD_REQUEST_CODE = 2
    }
}
