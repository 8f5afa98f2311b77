/*
 * Loads the dictionary id for the lesson statistics screen off the main thread and hands it to the
 * attached view. getDictId subscribes to the use case's dictId stream on the IO scheduler and
 * delivers the result on the main thread through the View callback. Errors go to a
 * CrashlyticsBehavior built from the view, under GET_DICT_ID_REQUEST_CODE. The subscription is
 * kept in getDictIdSub, so repeat calls are dropped while one is running, and also in the
 * presenter's shared subscription set.
 */
package ru.fenranor.lingo.lesson_statistics_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsContentPresenter @Inject
constructor(private val lessonStatisticsContentUseCase: LessonStatisticsContentUseCase) : PresenterImpl<LessonStatisticsContentPresenter.View>() {
    private var getDictIdSub: Subscription? = null

    interface View : MvpView {
        fun onGetDictIdSuccess(dictId: Int)
    }

    fun getDictId() {
        // A request is already running
        if (getDictIdSub != null && !getDictIdSub!!.isUnsubscribed) return

        val observable = lessonStatisticsContentUseCase.dictId
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val behavior = CrashlyticsBehavior(view)
        getDictIdSub = observable.subscribe(object : ObserverImpl<Int>(behavior) {
            override fun getRequestCode(): Int = GET_DICT_ID_REQUEST_CODE

            override fun onNext(dictId: Int) {
                // The view can detach between subscribing and the emission, and then the result is
                // dropped.
                if (view != null) view!!.onGetDictIdSuccess(dictId)
            }
        })
        subscription.add(getDictIdSub)
    }

    companion object {
        const val GET_DICT_ID_REQUEST_CODE = 1
    }
}
