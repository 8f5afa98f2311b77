package ru.fenranor.lingo.common.view.base

/**
 * A screen whose requests go over the network: no connection and a server's error answer arrive
 * apart from other errors.
 */
interface NetworkMvpView : MvpView {
    fun onNetworkIOError(code: Int)

    /**
     * body is the server's error text, or null when the response has none.
     */
    fun onNetworkServerError(code: Int, body: String?)
}
