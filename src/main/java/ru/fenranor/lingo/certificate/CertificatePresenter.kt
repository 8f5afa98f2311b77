/*
 * Loads test grades and sends a certificate-by-mail request through CertificateUseCase, running
 * the work on the io scheduler and delivering results to the View on the main thread. Each
 * operation keeps its own Subscription, so a repeat call while that operation is still active does
 * nothing. Each subscription is also added to the inherited subscription container. Errors and
 * request tagging go through ObserverImpl with a CrashlyticsBehavior and a per-operation request
 * code.
 */
package ru.fenranor.lingo.certificate

import javax.inject.Inject

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import ru.fenranor.lingo.certificate.model.SendToMailDTO
import ru.fenranor.lingo.certificate.model.TestGradesDTO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

@ViewScope
class CertificatePresenter @Inject constructor(private val certificateUseCase: CertificateUseCase) : PresenterImpl<CertificatePresenter.View>() {

    companion object {
        /**
         * Returned from getRequestCode so ObserverImpl can tell the two operations apart.
         */
        const val GET_TEST_GRADES_REQUEST_CODE = 1

        const val SEND_TO_EMAIL_REQUEST_CODE = 2
    }

    private var getTestGradesSub: Subscription? = null

    private var sendToMailSub: Subscription? = null

    fun getTestGrades() {
        // True when no request was ever made (null) or the last one is unsubscribed. In RxJava 1
        // that happens after completion or error, so a new load is allowed then.
        if (getTestGradesSub?.isUnsubscribed != false) {
            getTestGradesSub = certificateUseCase.getTestGrades()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverImpl<TestGradesDTO>(CrashlyticsBehavior(view)) {

                        override fun getRequestCode(): Int
                            = GET_TEST_GRADES_REQUEST_CODE

                        override fun onNext(dto: TestGradesDTO) {
                            // If view is null when the result arrives, the result is dropped.
                            view?.onGetTestGradesSuccess(dto)
                        }

                    })

            // Kept both in the field, for the guard above, and in the inherited container.
            subscription.add(getTestGradesSub)
        }
    }

    fun sendToMail(dto: SendToMailDTO) {
        if (sendToMailSub?.isUnsubscribed != false) {
            // Input is only validated when no send is active. A name or email that is empty or
            // only whitespace counts as blank and skips the network call.
            if (dto.name.isNotBlank() && dto.email.isNotBlank()) {
                // The view is told the input is valid before the request is subscribed.
                view?.onSendDTOValid()

                sendToMailSub = certificateUseCase.sendToMail(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {

                            override fun getRequestCode(): Int
                                = SEND_TO_EMAIL_REQUEST_CODE

                            override fun onNext(result: Boolean) {
                                view?.onSendToMailSuccess(result)
                            }

                        })

                subscription.add(sendToMailSub)
            } else {
                // The invalid callback fires without any request being made.
                view?.onSendDTOInvalid()
            }
        }
    }

    interface View : MvpView {

        fun onGetTestGradesSuccess(dto: TestGradesDTO)

        fun onSendToMailSuccess(result: Boolean)

        fun onSendDTOValid()

        fun onSendDTOInvalid()

    }

}
