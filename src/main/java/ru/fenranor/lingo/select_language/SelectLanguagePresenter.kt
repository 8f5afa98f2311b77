/*
 * Each request runs on the io scheduler, delivers its result on the main thread and reports back
 * to the attached view. Errors go to CrashlyticsBehavior tagged with the request's code. While an
 * earlier request of the same kind is still subscribed, a new one is ignored. Each subscription is
 * added to the base presenter's subscription.
 */
package ru.fenranor.lingo.select_language

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.select_language.model.LanguageDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Lists the languages for the native language (type 1) or the dictionary (type 2) and stores the
 * one the user taps.
 */
@ViewScope
class SelectLanguagePresenter @Inject constructor(
        private val selectLanguageUseCase: SelectLanguageUseCase,
        private val getLanguagesUseCase: GetLanguagesUseCase
) : PresenterImpl<SelectLanguagePresenter.View>() {

    private var getLanguagesSub: Subscription? = null
    private var selectLanguageSub: Subscription? = null

    fun getLanguages(type: Int) {
        // isUnsubscribed is false only for a subscription that is still live, so a null or
        // finished one lets a new load start; for example, a second call while the list is loading
        // is dropped.
        if (getLanguagesSub?.isUnsubscribed == false) return

        // view is nullable, so each call to it is skipped when no view is attached.
        view?.onGetLanguagesRequested()
        getLanguagesSub = getLanguagesUseCase.getLanguages(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<LanguageDTO>>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = GET_LANGUAGES_REQUEST_CODE
                    override fun onNext(languages: List<LanguageDTO>) {
                        view?.onGetLanguagesSuccess(languages)
                    }
                })

        subscription.add(getLanguagesSub)
    }

    fun selectLanguage(id: Int, code: String, type: Int) {
        if (selectLanguageSub?.isUnsubscribed == false) return

        view?.onSelectLanguageRequested()
        selectLanguageSub = selectLanguageUseCase.selectLanguage(id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Boolean>(CrashlyticsBehavior(view)) {
                    override fun getRequestCode(): Int = SELECT_LANGUAGE_REQUEST_CODE
                    override fun onNext(changed: Boolean) {
                        // id and code are captured from the selectLanguage call, so the view gets
                        // them back together with the changed flag from the use case.
                        view?.onSelectLanguageSuccess(id, code, changed)
                    }
                })

        subscription.add(selectLanguageSub)
    }

    interface View : MvpView {
        fun onGetLanguagesRequested()
        fun onGetLanguagesSuccess(languages: List<LanguageDTO>)
        fun onSelectLanguageRequested()
        fun onSelectLanguageSuccess(id: Int, code: String, changeLocale: Boolean)
    }

    companion object {
        /**
         * Codes passed to the error observer so the two kinds of request can be told apart.
         */
        const val GET_LANGUAGES_REQUEST_CODE = 1
        const val SELECT_LANGUAGE_REQUEST_CODE = 2
    }
}
