package ru.fenranor.lingo.common.presenter

import java.io.IOException

import retrofit2.HttpException

import ru.fenranor.lingo.common.view.base.NetworkMvpView

/**
 * Tells a network screen of a lost connection or of the server's error answer; any other error goes
 * on to the next behaviour.
 */
class RetrofitErrorBehavior<T : NetworkMvpView>(private val next: ErrorBehavior<T>) : ErrorBehavior<T>(next.view) {

    /**
     * IOException means the request never got an answer; HttpException means the server answered
     * with an error status, and its error body, possibly null, goes to the view.
     */
    override fun onError(e: Throwable, requestCode: Int) {
        when (e) {
            is IOException -> next.view?.onNetworkIOError(requestCode)
            is HttpException -> next.view?.onNetworkServerError(requestCode, e.response()?.errorBody()?.string())
            else -> next.onError(e, requestCode)
        }
    }
}
