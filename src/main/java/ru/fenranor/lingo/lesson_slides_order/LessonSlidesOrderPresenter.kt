/*
 * Loads and saves the lesson slides order through the use case, doing the work on the io scheduler
 * and delivering results to the view on the main thread. Both requests share one subscription
 * slot, so a get or set that arrives while either one is still subscribed is silently dropped.
 * Each subscription is also added to the inherited subscription set, and each observer reports its
 * own request code.
 */
package ru.fenranor.lingo.lesson_slides_order

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class LessonSlidesOrderPresenter @Inject constructor(private val lessonSlidesOrderUseCase: LessonSlidesOrderUseCase): PresenterImpl<LessonSlidesOrderPresenter.View>() {

    companion object {
        const val GET_SLIDES_ORDER_REQUEST_CODE = 1
        const val SET_SLIDES_ORDER_REQUEST_CODE = 2
    }

    private var slidesOrderSub : Subscription? = null

    fun getSlidesOrder() {
        // Returns early while the previous get or set is still subscribed; a null or unsubscribed
        // slot lets the new request start.
        slidesOrderSub?.let {
            if (!it.isUnsubscribed) {
                return
            }
        }

        slidesOrderSub = lessonSlidesOrderUseCase.getSlidesOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Int>(CrashlyticsBehavior<View>(view)) {
                    override fun getRequestCode(): Int = GET_SLIDES_ORDER_REQUEST_CODE

                    override fun onNext(order: Int) {
                        view?.onGetSlidesOrderSuccess(order)
                    }
                })

        subscription.add(slidesOrderSub)
    }

    fun setSlidesOrder(order : Int) {
        slidesOrderSub?.let {
            if (!it.isUnsubscribed) {
                return
            }
        }

        slidesOrderSub = lessonSlidesOrderUseCase.setSlidesOrder(order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior<View>(view)) {
                    override fun getRequestCode(): Int = SET_SLIDES_ORDER_REQUEST_CODE

                    override fun onNext(unit: Unit) {
                        // Passes back the order that was requested, because the use case only
                        // emits Unit.
                        view?.onSetSlidesOrderSuccess(order)
                    }
                })

        subscription.add(slidesOrderSub)
    }

    interface View : MvpView {
        fun onGetSlidesOrderSuccess(order : Int)
        fun onSetSlidesOrderSuccess(order: Int)
    }
}
