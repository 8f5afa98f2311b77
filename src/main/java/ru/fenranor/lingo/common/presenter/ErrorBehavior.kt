/*
 * Base for error handlers that hold a nullable view; subclasses decide how each error and its
 * request code are handled.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

abstract class ErrorBehavior<T : MvpView>(var view: T?) {

    abstract fun onError(e: Throwable, requestCode: Int)
}
