/*
 * Drives avatar image preparation for its view. Each call starts one background job through
 * UploadUseCase, tells the view the job has begun, and reports the resulting file on the main
 * thread. Both entry points share processSub, so while one job is still subscribed, any further
 * call of either kind is ignored.
 */
package ru.fenranor.lingo.upload_avatar

import android.net.Uri
import java.io.File
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class UploadPresenter @Inject constructor(private val uploadUseCase: UploadUseCase)
    : PresenterImpl<UploadPresenter.View>() {
    companion object {
        const val PROCESS_IMAGE_REQUEST_CODE = 1
    }

    interface View : NetworkMvpView {
        fun onProcessImageRequested()
        fun onProcessImageSuccess(file: File)
    }

    /**
     * Holds the current processing job. A non-null value that is still subscribed means work is in
     * progress.
     */
    private var processSub: Subscription? = null

    fun processFile(file: File?) {
        if (processSub != null && !processSub!!.isUnsubscribed) {
            return
        }
        // A null file returns here, before the view is told anything.
        if (file == null) return
        view?.onProcessImageRequested()
        val observable = uploadUseCase
                .processFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Errors go through a RetrofitErrorBehavior that wraps a CrashlyticsBehavior, built around
        // the view as it is at this moment. PROCESS_IMAGE_REQUEST_CODE tags the result.
        val errorBehavior = RetrofitErrorBehavior<View>(CrashlyticsBehavior(view))
        processSub = observable.subscribe(object : ObserverImpl<File>(errorBehavior) {
            override fun getRequestCode(): Int = PROCESS_IMAGE_REQUEST_CODE
            override fun onNext(file: File) {
                view?.onProcessImageSuccess(file)
            }
        })
        // The job is also added to the inherited subscription, besides being tracked in processSub
        // for the guard above.
        subscription.add(processSub)
    }

    fun processUri(uri: Uri?) {
        if (processSub != null && !processSub!!.isUnsubscribed) {
            return
        }
        // Here the view is told before the null check, so a null uri still triggers
        // onProcessImageRequested but no success callback follows.
        view?.onProcessImageRequested()
        if (uri == null) return
        val observable = uploadUseCase
                .processUri(uri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val errorBehavior = RetrofitErrorBehavior<View>(CrashlyticsBehavior(view))
        processSub = observable.subscribe(object : ObserverImpl<File>(errorBehavior) {
            override fun getRequestCode(): Int = PROCESS_IMAGE_REQUEST_CODE
            override fun onNext(file: File) {
                view?.onProcessImageSuccess(file)
            }
        })
        subscription.add(processSub)
    }
}
