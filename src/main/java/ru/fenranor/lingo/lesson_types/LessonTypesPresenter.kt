/*
 * Loads data for the lesson-types screen and decides whether a test lesson may start. Each of the
 * three public methods has its own Subscription field, so a call is ignored while the same request
 * is still in flight. Each request runs its use case on the IO scheduler and delivers its result
 * on the Android main thread. It reports through an ObserverImpl that carries a
 * CrashlyticsBehavior and a distinct request code. Every subscription is also added to the
 * inherited `subscription` container, and results reach the screen only through the nullable view.
 */
package ru.fenranor.lingo.lesson_types

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO
import ru.fenranor.lingo.lesson_types.usecase.GetDictIdUseCase
import ru.fenranor.lingo.lesson_types.usecase.PlaylistInfoUseCase
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonTypesPresenter @Inject constructor(
    private val playlistInfoUseCase: PlaylistInfoUseCase,
    private val testTimestampUseCase: TestTimestampUseCase,
    private val getDictIdUseCase: GetDictIdUseCase
) : PresenterImpl<LessonTypesPresenter.View>() {

    interface View : MvpView {

        fun onGetLessonTypesDataRequested()

        fun onGetLessonTypesDataSuccess(dto: PlaylistInfoDTO)

        fun showDelayDialog(timestamp: Int)

        fun startLessonActivity(scenario: Scenarios, module: Int)

        fun onGetCurDict(dictId: Int)

    }

    companion object {
        /**
         * These codes identify which request an ObserverImpl callback belongs to.
         */
        const val GET_DATA_REQUEST_CODE = 1
        const val TRY_SHOW_TEST_REQUEST_CODE = 2
        const val GET_CUR_DICT_REQUEST_CODE = 4
    }

    /**
     * Each field is non-null and still subscribed only while its request is running. RxJava
     * unsubscribes it after onCompleted or onError, which lets the next call through.
     */
    private var getDataSub: Subscription? = null
    private var tryShowTestSub: Subscription? = null
    private var getCurDictSub: Subscription? = null

    fun getCurDict() {
        if (getCurDictSub != null && !getCurDictSub!!.isUnsubscribed)
            return

        val observable = getDictIdUseCase.getDictId()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val behavior = CrashlyticsBehavior(view)

        getCurDictSub = observable.subscribe(object : ObserverImpl<Int>(behavior) {
            override fun getRequestCode() = GET_CUR_DICT_REQUEST_CODE

            override fun onNext(dictId: Int) {
                view?.onGetCurDict(dictId)
            }
        })

        subscription.add(getCurDictSub)
    }

    fun getPlaylistInfo(content: LearnContent, playlistId: Long) {
        if (getDataSub != null && !getDataSub!!.isUnsubscribed)
            return

        // The view hears about the load before the observable is built or subscribed.
        view?.onGetLessonTypesDataRequested()

        val observable = playlistInfoUseCase.getPlayListInfo(content, playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val behavior = CrashlyticsBehavior(view)

        getDataSub = observable.subscribe(object : ObserverImpl<PlaylistInfoDTO>(behavior) {
            override fun getRequestCode() = GET_DATA_REQUEST_CODE

            override fun onNext(dto: PlaylistInfoDTO) {
                view?.onGetLessonTypesDataSuccess(dto)
            }
        })

        subscription.add(getDataSub)
    }

    fun tryShowTestLesson(content: LearnContent, playlistId: Long) {
        if (tryShowTestSub != null && !tryShowTestSub!!.isUnsubscribed)
            return

        val observable = testTimestampUseCase.getTestTimestamp(content, playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val behavior = CrashlyticsBehavior(view)

        tryShowTestSub = observable.subscribe(object : ObserverImpl<Int>(behavior) {
            override fun getRequestCode() = TRY_SHOW_TEST_REQUEST_CODE

            override fun onNext(timestamp: Int) {
                // the test becomes available once a day (86400 seconds) has passed
                if (Helper.timestamp() - timestamp > 86400) {
                    // The test always opens with module 0.
                    view?.startLessonActivity(Scenarios.TEST, 0)
                } else {
                    view?.showDelayDialog(timestamp)
                }
            }
        })

        subscription.add(tryShowTestSub)
    }
}
