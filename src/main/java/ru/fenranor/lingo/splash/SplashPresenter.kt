/*
 * Presenter for the splash screen that runs two independent requests and turns their results into
 * calls on its View. runSplashChain does its work on the IO scheduler, then delivers a result
 * whose action code picks the screen to show, and always asks the view to schedule a reminder.
 * endConnection fires a result-less call whose errors only go to the crash-reporting behavior.
 * Each method keeps its own subscription so a second call while one is still running is ignored,
 * and both are also added to the shared subscription held by the base presenter.
 */
package ru.fenranor.lingo.splash

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.presenter.RetrofitErrorBehavior
import ru.fenranor.lingo.common.usecase.PremiumEndConnectionUseCase
import ru.fenranor.lingo.common.view.base.NetworkMvpView
import ru.fenranor.lingo.splash.model.SplashChainDTO
import ru.fenranor.lingo.splash.usecase.SplashUseCase

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SplashPresenter @Inject constructor(
        private val splashUseCase: SplashUseCase,
        private val premiumEndConnectionUseCase: PremiumEndConnectionUseCase) : PresenterImpl<SplashPresenter.View>() {

    companion object {
        const val RUN_SPLASH_CHAIN_REQUESTED_CODE = 1
        const val END_CONNECTION_REQUEST_CODE = 2
    }

    private var splashChainSub: Subscription? = null
    fun runSplashChain() {
        // Re-entry guard: a live subscription means the chain is still running, so this call does
        // nothing and the view is not notified again.
        if (splashChainSub != null && !splashChainSub!!.isUnsubscribed) return
        // Notified before subscribing, so the view hears of the request even if the chain fails at
        // once.
        getView()?.onRunSplashChainRequested()
        val observable = splashUseCase.runSplashChain()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        splashChainSub = observable
                .subscribe(object : ObserverImpl<SplashChainDTO>(RetrofitErrorBehavior(CrashlyticsBehavior(getView()))) {
                    override fun getRequestCode() = RUN_SPLASH_CHAIN_REQUESTED_CODE

                    override fun onNext(dto: SplashChainDTO) {
                        // Only actions 1, 2 and 3 lead to navigation; any other value shows no
                        // screen but still reaches the reminder call below.
                        when (dto.action) {
                            1 -> {
                                getView()?.sendFirstLaunchEvent(dto)
                                getView()?.showOnboarding()
                            }
                            2 -> {
                                getView()?.setLocale()
                                getView()?.showOnboarding()
                            }
                            3 -> {
                                getView()?.setLocale()
                                getView()?.showGameProfileActivity()
                            }
                        }
                        // Runs after the when block for every emitted item, whatever its action.
                        getView()?.scheduleRemindTask(dto)
                    }
                })
        // Added to the base presenter's shared subscription as well, so the chain can be released
        // along with the presenter's other work.
        subscription.add(splashChainSub)
    }

    private var endConnectionSub: Subscription? = null

    fun endConnection() {
        if (endConnectionSub != null && !endConnectionSub!!.isUnsubscribed) return
        // No schedulers are set here, so the work runs on whatever thread the use case's
        // observable uses.
        endConnectionSub = premiumEndConnectionUseCase.endConnection()
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(getView())) {
                    override fun getRequestCode() = END_CONNECTION_REQUEST_CODE

                    // The emitted value carries nothing, so only errors matter and those go to the
                    // crash-reporting behavior.
                    override fun onNext(t: Unit) {}
                })
        subscription.add(endConnectionSub)
    }

    interface View : NetworkMvpView {
        fun sendFirstLaunchEvent(dto: SplashChainDTO)
        fun showGameProfileActivity()
        fun showOnboarding()
        fun setLocale()
        fun onRunSplashChainRequested()
        fun scheduleRemindTask(dto: SplashChainDTO)
    }
}
