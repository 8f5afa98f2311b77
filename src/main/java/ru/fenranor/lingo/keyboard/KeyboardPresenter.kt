package ru.fenranor.lingo.keyboard

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

/**
 * The letter keyboard keeps its state in the view; the presenter only holds the view's attachment.
 */
@ViewScope
class KeyboardPresenter @Inject constructor() : PresenterImpl<KeyboardPresenter.View>() {

    /**
     * It declares no methods, so the presenter can call only MvpView's own methods on the keyboard
     * view.
     */
    interface View : MvpView
}
