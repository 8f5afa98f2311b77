/*
 * Presenter for the main lesson screen. It runs two use-case calls, ending a lesson and loading
 * playlist data, on the IO scheduler and delivers their results to the View on the main thread.
 * Each call keeps its Subscription in a field and is ignored while that subscription is still
 * active, so repeated triggers do not start parallel requests. Each subscription is also added to
 * the presenter's inherited subscription collection. Errors are handled by ObserverImpl with
 * CrashlyticsBehavior, which is told the request code of the call.
 */
package ru.fenranor.lingo.lesson_main

import javax.inject.Inject
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.lesson_main.model.LessonEndDTO
import ru.fenranor.lingo.lesson_main.model.LessonResult
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_main.usecase.LessonMainUseCase
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonMainPresenter @Inject constructor(
        private val lessonMainUseCase: LessonMainUseCase
) : PresenterImpl<LessonMainPresenter.View>() {

    interface View : MvpView {
        fun onEndLessonRequested()
        fun onEndLessonFinish()
        fun onEndLessonSuccess(dto: Statistic)
        fun onGetDataRequested()
        fun onGetDataSuccess(data: DBIO.PlaylistData, order: Int)
    }

    companion object {

        /**
         * These codes are returned from getRequestCode so the shared observer logic can tell which
         * request is reporting.
         */
        const val END_LESSON_REQUEST_CODE = 0x01
        const val GET_DATA_REQUEST_CODE = 0x02
    }

    /**
     * Null before the first call. A non-null value that is not unsubscribed means the request is
     * still running.
     */
    private var endLessonSub: Subscription? = null
    private var getDataSub: Subscription? = null

    fun endLesson(content: LearnContent,
                  playlistData: DBIO.PlaylistData?,
                  scenario: Scenarios,
                  brainstormModule: Int,
                  playlistId: Long,
                  lessonResult: LessonResult) {
        // The check is true only when a subscription exists and is still active. A null field
        // yields null, which is not equal to false, so the call proceeds.
        if (endLessonSub?.isUnsubscribed == false) return
        // With no playlist data, the lesson finishes at once. The use case is not called and
        // onEndLessonRequested is never sent.
        if (playlistData == null) {
            view?.onEndLessonFinish()
            return
        }

        endLessonSub = lessonMainUseCase.endLesson(content, playlistData, scenario, brainstormModule, playlistId, lessonResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.onEndLessonRequested() }
                .subscribe(object : ObserverImpl<LessonEndDTO>(CrashlyticsBehavior(view)) {

                    override fun getRequestCode(): Int {
                        return END_LESSON_REQUEST_CODE
                    }

                    override fun onNext(dto: LessonEndDTO) {
                        // Only the statistic part of the DTO is passed to the View.
                        view?.onEndLessonSuccess(dto.statistic)
                    }
                })
        subscription.add(endLessonSub)
    }

    fun getData(content: LearnContent, playlistId: Long) {
        if (getDataSub?.isUnsubscribed == false) return
        // Unlike endLesson, the "requested" callback is sent directly, before the chain is built.
        view?.onGetDataRequested()
        getDataSub = lessonMainUseCase.getData(content, playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Pair<DBIO.PlaylistData, Int>>(CrashlyticsBehavior(view)) {

                    override fun getRequestCode(): Int {
                        return GET_DATA_REQUEST_CODE
                    }

                    override fun onNext(result: Pair<DBIO.PlaylistData, Int>) {
                        // The pair is unpacked as the playlist data followed by the order value.
                        view?.onGetDataSuccess(result.first, result.second)
                    }
                })
        subscription.add(getDataSub)
    }
}
