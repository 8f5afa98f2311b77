/*
 * Runs the onboarding level requests for the fragment: it fetches the level list, saves a chosen
 * level and reads back the saved one. Each call runs the use-case stream on the io scheduler and
 * delivers results on the main thread. It reports through view?., so results are dropped while no
 * view is attached. Each subscription is also added to the base presenter's subscription.
 * getSelectedLevel and selectLevel share selectLevelSub, so either one is refused while the other
 * is still subscribed.
 */
package ru.fenranor.lingo.on_boarding_level

import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingLevelPresenter @Inject constructor(private val onBoardingLevelUseCase: OnBoardingLevelUseCase)
    : PresenterImpl<OnBoardingLevelPresenter.View>() {

    companion object {
        /**
         * Each observer's getRequestCode returns one of these, so ObserverImpl can tell the three
         * calls apart.
         */
        const val GET_LEVELS_REQUEST_CODE = 1
        const val SELECT_LEVEL_REQUEST_CODE = 2
        const val GET_SELECTED_LEVEL_REQUEST_CODE = 3
    }

    private var getLevelsSub: Subscription? = null
    private var selectLevelSub: Subscription? = null

    fun getLevels() {
        // A null subscription gives null == false, which is false, so the first call proceeds. A
        // second call made while the first is still subscribed returns here, so repeated requests
        // are dropped.
        if (getLevelsSub?.isUnsubscribed == false) return


        view?.onGetLevelsRequested()
        getLevelsSub = onBoardingLevelUseCase.getLevels()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<LevelDTO>>(CrashlyticsBehavior<OnBoardingLevelPresenter.View>(view)) {
                    override fun getRequestCode(): Int
                        = GET_LEVELS_REQUEST_CODE

                    override fun onNext(list: List<LevelDTO>) {
                        view?.onGetLevelsSuccess(list)
                    }
                })
        subscription.add(getLevelsSub)
    }

    fun getSelectedLevel() {
        // This shares its guard with selectLevel, so pressing start while a selectLevel is still
        // subscribed does nothing.
        if (selectLevelSub?.isUnsubscribed == false) return


        selectLevelSub = onBoardingLevelUseCase.getSelectedLevel()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<String>(CrashlyticsBehavior<OnBoardingLevelPresenter.View>(view)) {
                    override fun getRequestCode(): Int
                        = GET_SELECTED_LEVEL_REQUEST_CODE

                    override fun onNext(id: String) {
                        view?.onGetSelectedLevelSuccess(id)
                    }
                })
        subscription.add(selectLevelSub)
    }

    fun selectLevel(id: String) {
        if (selectLevelSub?.isUnsubscribed == false) return


        selectLevelSub = onBoardingLevelUseCase.selectLevel(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior<OnBoardingLevelPresenter.View>(view)) {
                    override fun getRequestCode(): Int
                        = SELECT_LEVEL_REQUEST_CODE

                    override fun onNext(u: Unit) {
                        // Reports the id passed in, since the save stream only emits Unit.
                        view?.onSelectLanguageSuccess(id)
                    }
                })
        subscription.add(selectLevelSub)
    }

    interface View : MvpView {

        fun onGetLevelsRequested()

        fun onGetLevelsSuccess(dtos: List<LevelDTO>)

        fun onSelectLanguageSuccess(id: String)

        fun onGetSelectedLevelSuccess(id: String)
    }
}
