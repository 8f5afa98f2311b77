/*
 * Runs RemindDayUseCase calls on the io scheduler and returns their results to the View on the
 * Android main thread. Each call keeps its Subscription in a field and returns early while that
 * subscription is still active, so repeated taps do not start duplicate requests. Each observer
 * reports one of the companion request codes through getRequestCode.
 */
package ru.fenranor.lingo.remind_day

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class RemindDayPresenter @Inject constructor(
		private val remindDayUseCase: RemindDayUseCase
) : PresenterImpl<RemindDayPresenter.View>() {

	/**
	 * Shared by addRemindDay and removeRemindDay, so while either request is pending, both methods
	 * ignore new calls.
	 */
	private var updateRemindDaySub: Subscription? = null
	private var getRemindDaySub: Subscription? = null

	companion object {
		const val ADD_REMIND_DAY_REQUEST_CODE = 1
		const val REMOVE_REMIND_DAY_REQUEST_CODE = 2
		const val GET_REMIND_DAYS_REQUEST_CODE = 3
	}

	interface View : MvpView {
		fun onUpdateRemindDaySuccess(day: Int, added: Boolean)
		fun onGetRemindDaysSuccess(days: List<RemindDaysDTO>)
		fun onGetRemindDaysFail()
		fun onGetRemindDaysRequested()
	}

	fun getRemindDays(){
		// A null field or an already unsubscribed one lets the load start again.
		if (getRemindDaySub?.isUnsubscribed == false) return

		// The view hears about the request before the subscription is created, even if the load
		// later fails.
		getView()?.onGetRemindDaysRequested()

		getRemindDaySub = remindDayUseCase.getRemindDays()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<List<RemindDaysDTO>>(CrashlyticsBehavior(view)){

					override fun getRequestCode(): Int = GET_REMIND_DAYS_REQUEST_CODE

					override fun onNext(dtos: List<RemindDaysDTO>) {
						getView()?.onGetRemindDaysSuccess(dtos)
					}
				})

		// Also added to the presenter's inherited subscription, alongside the field that guards
		// re-entry.
		subscription.add(getRemindDaySub)
	}

	fun addRemindDay(day:Int){
		if (updateRemindDaySub?.isUnsubscribed == false) return

		updateRemindDaySub = remindDayUseCase.addRemindDay(day)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)){

					override fun getRequestCode(): Int = ADD_REMIND_DAY_REQUEST_CODE

					override fun onNext(unit: Unit) {
						// Sends back the caller's day position, not the flag that the use case
						// converted it into.
						getView()?.onUpdateRemindDaySuccess(day, true)
					}
				})

		subscription.add(updateRemindDaySub)
	}

	fun removeRemindDay(day:Int){
		// Checks the same field as addRemindDay, so a pending add also blocks a remove.
		if (updateRemindDaySub?.isUnsubscribed == false) return

		updateRemindDaySub = remindDayUseCase.removeRemindDay(day)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)){

					override fun getRequestCode(): Int = REMOVE_REMIND_DAY_REQUEST_CODE

					override fun onNext(unit: Unit) {
						getView()?.onUpdateRemindDaySuccess(day, false)
					}
				})

		subscription.add(updateRemindDaySub)
	}
}
