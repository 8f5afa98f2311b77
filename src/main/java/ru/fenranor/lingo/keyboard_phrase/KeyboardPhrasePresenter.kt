package ru.fenranor.lingo.keyboard_phrase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

/**
 * The phrase keyboard keeps its state in its adapters; the presenter only holds the view's
 * attachment.
 */
@ViewScope
class KeyboardPhrasePresenter @Inject constructor() : PresenterImpl<KeyboardPhrasePresenter.View>() {

    /**
     * Besides MvpView's methods, only these three calls are open on the phrase keyboard view.
     */
    interface View : MvpView {
        fun enableAdapter(text: String)

        fun addItemToAnswerAdapter(item: String, listWords: List<String>)

        fun clearAnswerHint()
    }
}
