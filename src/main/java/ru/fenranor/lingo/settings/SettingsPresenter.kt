/*
 * Drives the settings screen: loads settings through SettingsUseCase on the io scheduler, passes
 * them to the attached view on the main thread, and runs account deletion. Each observer gets a
 * CrashlyticsBehavior built from the view and a request code from the companion constants.
 * getSettings keeps its subscription in a field so that a repeated call during a load is ignored.
 * It also adds that subscription to the inherited subscription set.
 */
package ru.fenranor.lingo.settings

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.settings.model.SettingsDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class SettingsPresenter @Inject constructor(
        private val settingsUseCase: SettingsUseCase
) : PresenterImpl<SettingsPresenter.View>() {

    /**
     * Non-null and still subscribed only while a settings load is running; getSettings checks this
     * to skip duplicate requests.
     */
    private var getSettingsSub: Subscription? = null

    interface View : MvpView {
        fun onDeleteAccountSuccess()
        fun onGetSettingsRequested()
        fun onGetSettingsSuccess(dto: SettingsDTO)
    }

    fun deleteAccount() {
        // No schedulers are applied here, so onNext runs on whatever thread the use case emits on.
        settingsUseCase.deleteAccount()
                .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                    override fun onNext(t: Boolean?) {
                        view?.onDeleteAccountSuccess()
                    }

                    override fun getRequestCode() = DELETE_ACCOUNT_REQUESTED_CODE
                })
    }

    fun getSettings() {
        // Null (never started) and finished or unsubscribed both fall through to a new load; only
        // a live subscription returns early.
        if (getSettingsSub?.isUnsubscribed == false) {
            return
        }

        view?.onGetSettingsRequested()

        getSettingsSub = settingsUseCase.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<SettingsDTO>(CrashlyticsBehavior(view)) {
                    override fun onNext(dto: SettingsDTO) {
                        view?.onGetSettingsSuccess(dto)
                    }

                    override fun getRequestCode() = GET_SETTINGS_REQUESTED_CODE
                })

        subscription.add(getSettingsSub)
    }

    companion object {
        const val GET_SETTINGS_REQUESTED_CODE = 1
        const val DELETE_ACCOUNT_REQUESTED_CODE = 2
    }
}
