/*
 * Base presenter that holds at most one view and a CompositeSubscription for its Rx work. attach
 * stores the view and creates a new subscription. detach clears the view and unsubscribes only
 * when given the view that is currently attached. ObserverImpl sends stream errors to an
 * ErrorBehavior together with a request code that the subclass supplies.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

import rx.Observer
import rx.subscriptions.CompositeSubscription

open class PresenterImpl<K : MvpView>: Presenter<K> {

    /**
     * JvmName renames the accessors so they do not clash with the explicit getView() on the JVM.
     */
    @get:JvmName("currentView") @set:JvmName("currentView")
    protected var view: K? = null

    protected fun getView(): K? = view

    override fun attach(view: K) {
        this.view = view

        subscription = CompositeSubscription()
    }

    /**
     * Only attach sets this; because it is lateinit, reading it before attach throws.
     */
    lateinit protected var subscription: CompositeSubscription

    override fun detach(view: K) {
        if (this.view == view) {
            this.view = null
            if (!subscription.isUnsubscribed) {
                subscription.unsubscribe()
            }
        }
    }

    abstract inner class ObserverImpl<T>(private val errorBehavior: ErrorBehavior<K>) :
        Observer<T> {

        abstract fun getRequestCode(): Int

        override fun onCompleted() {

        }

        override fun onError(e: Throwable) {

            errorBehavior.onError(e, getRequestCode())
        }
    }
}
