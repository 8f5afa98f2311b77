package ru.fenranor.lingo.common.presenter

import android.util.Log

import ru.fenranor.lingo.common.view.base.MvpView

/**
 * The last error behaviour of a chain: records the error and tells the view.
 */
class CrashlyticsBehavior<T : MvpView>(view: T?) : ErrorBehavior<T>(view) {

    /**
     * The request code goes into the log line; with no view attached only the log is written.
     */
    override fun onError(e: Throwable, requestCode: Int) {
        Log.e("CrashlyticsBehavior", "request $requestCode failed", e)
        view?.onUnknownError(requestCode)
    }
}
