/*
 * Drives two background jobs for the lesson statistics screen: saving a finished lesson's
 * statistic, and deciding whether the test lesson may start. Each job runs on the io scheduler and
 * delivers its result on the main thread. Its subscription is kept in a field so that a second
 * call while it is still running is ignored. Each subscription is also added to the inherited
 * `subscription`. Request codes let the shared error behaviors tell the two jobs apart. Save
 * errors pass through Retrofit handling, while the test check uses only the crash-reporting
 * behavior.
 */
package ru.fenranor.lingo.lesson_statistics

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_types.usecase.TestTimestampUseCase
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsPresenter @Inject constructor(
        private val lessonStatisticsUseCase: LessonStatisticsUseCase,
        private val testTimestampUseCase: TestTimestampUseCase
) : PresenterImpl<LessonStatisticsPresenter.View>() {

    companion object {
        const val SAVE_DATA_REQUEST_CODE = 1
        const val TRY_SHOW_TEST_REQUEST_CODE = 2
    }

    /**
     * A null field means the job never started. In RxJava 1 a completed or failed subscriber
     * reports itself unsubscribed, so a new run is then allowed.
     */
    private var saveDataSub: Subscription? = null
    private var tryShowTestSub: Subscription? = null

    interface View : NetworkMvpView {
        fun onSaveDataRequested()
        fun onSaveDataSuccess()

        fun startLessonActivity(scenario: Scenarios, module: Int)

        fun showDelayDialog(timestamp: Int)
    }

    fun saveData(statistic: Statistic) {
        // Null compares unequal to false, so the first call proceeds. Only a still-active save
        // returns early.
        if (saveDataSub?.isUnsubscribed == false) return
        // The view hears about the save before the work is subscribed, so it is told even if the
        // save fails at once.
        view?.onSaveDataRequested()
        saveDataSub = lessonStatisticsUseCase
                .saveData(statistic)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(RetrofitErrorBehavior(CrashlyticsBehavior(view))) {
                    override fun getRequestCode(): Int = SAVE_DATA_REQUEST_CODE

                    override fun onNext(t: Unit) {
                        view?.onSaveDataSuccess()
                    }
                })
        // Registering the job in the inherited subscription keeps it together with the presenter's
        // other work.
        subscription.add(saveDataSub)
    }

    fun tryShowTestLesson(content: LearnContent, playlistId: Long) {
        if (tryShowTestSub?.isUnsubscribed == false) return
        tryShowTestSub = testTimestampUseCase
                .getTestTimestamp(content, playlistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = TRY_SHOW_TEST_REQUEST_CODE

                    // For example, if now is 200000 and the stored value is 100000, the difference
                    // of 100000 exceeds 86400, so the test starts at module 0. A difference of
                    // exactly 86400 still shows the dialog.
                    override fun onNext(timestamp: Int) {
                        // 86400 seconds: the test opens once a day has passed since the stored timestamp
                        if (Helper.timestamp() - timestamp > 86400) {
                            view?.startLessonActivity(Scenarios.TEST, 0)
                        } else {
                            // The dialog receives the stored timestamp itself, not the time
                            // remaining.
                            view?.showDelayDialog(timestamp)
                        }
                    }
                })
        subscription.add(tryShowTestSub)
    }

}
