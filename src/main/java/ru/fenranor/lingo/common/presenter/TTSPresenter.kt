/*
 * Speaks a lesson item for a screen. play runs the use case on the IO scheduler, delivers results
 * on the main thread, and adds the subscription to the base presenter's subscription.
 */
package ru.fenranor.lingo.common.presenter

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.model.LearnContent

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Speaks an item of a lesson through the play use case; failures reach the view's error callbacks.
 */
@ViewScope
class TTSPresenter @Inject constructor(
        private val playTTSUseCase: PlayTTSUseCase
) : PresenterImpl<TTSPresenter.View>() {

    interface View : NetworkMvpView

    companion object {
        const val PLAY_REQUEST_CODE = 0x01
    }

    fun play(slideId: Long, langCode: String, content: LearnContent) {
        // Errors go first to RetrofitErrorBehavior for connection and server failures, then to
        // CrashlyticsBehavior, tagged with PLAY_REQUEST_CODE.
        subscription.add(playTTSUseCase.play(slideId, langCode, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun getRequestCode(): Int = PLAY_REQUEST_CODE

                    // Success needs no action, since playback emits only Unit.
                    override fun onNext(t: Unit) {
                    }
                }))
    }
}
