/*
 * Runs the onboarding dictionary requests for its view: loading languages, confirming the
 * selection and updating the chosen dictionary. Each request runs its use case on the io scheduler
 * and reports to the attached view on the main thread, using null-safe calls in case the view is
 * gone. A subscription field guards each request so repeat calls are dropped while one is running.
 * selectLanguage and updateDictionary share one field, so neither can start while the other is in
 * flight. Each observer carries its own request code so errors can be told apart.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.presenter.CrashlyticsBehavior
import ru.fenranor.lingo.common.presenter.PresenterImpl
import ru.fenranor.lingo.common.usecase.GetLanguagesUseCase
import ru.fenranor.lingo.common.view.base.MvpView
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.select_language.model.LanguageDTO

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@ViewScope
class OnBoardingDictionaryPresenter @Inject constructor(private val onBoardingDictionaryUseCase  : OnBoardingDictionaryUseCase,
                                                        private val getLanguagesUseCase: GetLanguagesUseCase)
    : PresenterImpl<OnBoardingDictionaryPresenter.View>() {
    /**
     * Null before the first request; the guards treat null or unsubscribed as free to start.
     */
    private var getLanguagesSub : Subscription? = null
    private var selectLanguageSub : Subscription? = null

    fun getLanguages(){
        // A null field gives null, which is not false, so the first call proceeds; only a live
        // subscription gives false and returns.
        if(getLanguagesSub?.isUnsubscribed == false)
            return

        view?.onGetLanguagesRequested()
        getLanguagesSub = getLanguagesUseCase.getLanguagesForOnboarding()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<List<LanguageDTO>>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() : Int = GET_LANGUAGES_REQUEST_CODE
                    override fun onNext(dtos: List<LanguageDTO>) {
                        view?.onGetLanguagesSuccess(dtos)
                    }
                })

        // Kept in the inherited subscription group alongside the other requests.
        subscription.add(getLanguagesSub)
    }

    fun selectLanguage() {
        if(selectLanguageSub?.isUnsubscribed == false)
            return

        view?.onSelectDictionaryRequested()
        selectLanguageSub = onBoardingDictionaryUseCase.selectDictionary()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<OnBoardingDictionaryDTO>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() : Int = SELECT_DICTIONARY_REQUEST_CODE
                    override fun onNext(dto: OnBoardingDictionaryDTO) {
                        view?.onSelectDictionarySuccess(dto)
                    }
                })

        subscription.add(selectLanguageSub)
    }

    fun updateDictionary(dictId: Int, dictCode: String) {
        // Checks the field shared with selectLanguage, so an item tap during confirmation is
        // ignored, and the reverse also holds.
        if(selectLanguageSub?.isUnsubscribed == false)
            return

        selectLanguageSub = onBoardingDictionaryUseCase.updateDictionary(dictId, dictCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverImpl<Unit>(CrashlyticsBehavior(view)){
                    override fun getRequestCode() : Int = UPDATE_DICTIONARY_REQUEST_CODE
                    override fun onNext(unit: Unit) {
                        // The use case emits only Unit, so the id reported back is the one
                        // captured from the arguments.
                        view?.onUpdateDictionarySuccess(dictId)
                    }
                })

        subscription.add(selectLanguageSub)

    }

    interface View : MvpView{
        fun onSelectDictionaryRequested()
        fun onSelectDictionarySuccess(dto: OnBoardingDictionaryDTO)
        fun onGetLanguagesRequested()
        fun onGetLanguagesSuccess(dtos: List<LanguageDTO>)
        fun onUpdateDictionarySuccess(dictId: Int)
    }

    companion object {
        /**
         * Distinct values; the fragment compares against SELECT_DICTIONARY_REQUEST_CODE to decide
         * whether to hide its progress bar on error.
         */
        const val SELECT_DICTIONARY_REQUEST_CODE = 1
        const val GET_LANGUAGES_REQUEST_CODE = 2
        const val UPDATE_DICTIONARY_REQUEST_CODE = 3
    }
}
