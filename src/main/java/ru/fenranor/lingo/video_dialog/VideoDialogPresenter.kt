/*
 * Loads the video list through VideoDialogUseCase and reports to the attached View. getVideoList
 * tells the view a load has begun, runs the request on the IO scheduler and delivers results on
 * the main thread, with errors going to the behavior chain built from the view.
 */
package ru.fenranor.lingo.video_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class VideoDialogPresenter @Inject constructor(
    private val videoDialogUseCase: VideoDialogUseCase) : PresenterImpl<VideoDialogPresenter.View>() {

    companion object {
        const val GET_VIDEO_LIST_REQUEST_CODE = 1
    }

    private var getSub: Subscription? = null

    fun getVideoList() {
        // A new request starts only when none exists yet or the last one has unsubscribed, so
        // calls made while a load is running are ignored.
        if (getSub == null || getSub!!.isUnsubscribed) {
            view?.onGetVideoListRequested()
            getSub = videoDialogUseCase.getRadioList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<RadioVideoDTO>>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {

                    override fun getRequestCode(): Int = GET_VIDEO_LIST_REQUEST_CODE

                    override fun onNext(items: List<RadioVideoDTO>) {
                        // The view is read when the list arrives, so with no view attached the
                        // result is dropped.
                        view?.onGetVideoListSuccess(items)
                    }

                })
            subscription.add(getSub)
        }
    }

    interface View : NetworkMvpView {
        fun onGetVideoListRequested()
        fun onGetVideoListSuccess(items: List<RadioVideoDTO>)
    }

}
