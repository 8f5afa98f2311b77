package ru.fenranor.lingo.game_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

/**
 * Presenter of the game's card area; GameContentFragment does not inject it yet.
 */
@ViewScope
class GameContentPresenter @Inject constructor(
    private val gameContentUseCase: GameContentUseCase
) : PresenterImpl<GameContentPresenter.View>() {

    /**
     * Adds nothing to MvpView, so the presenter can rely only on what MvpView offers.
     */
    interface View : MvpView
}
