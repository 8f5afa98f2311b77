package ru.fenranor.lingo.common.view.base

/**
 * A screen a presenter drives; errors no other behaviour handles arrive here with the request code.
 */
interface MvpView {
    /**
     * code is the request code the failing call was made with.
     */
    fun onUnknownError(code: Int)
}
