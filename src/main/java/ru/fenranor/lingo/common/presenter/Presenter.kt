/*
 * Contract binding a presenter to its view through paired attach and detach calls.
 */
package ru.fenranor.lingo.common.presenter

import ru.fenranor.lingo.common.view.base.MvpView

interface Presenter<K : MvpView> {
    fun attach(view: K)

    fun detach(view: K)
}
