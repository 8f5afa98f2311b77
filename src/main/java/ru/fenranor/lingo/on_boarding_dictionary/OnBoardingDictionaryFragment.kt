/*
 * Shows the onboarding list of languages, lets the user tap one to choose a dictionary and then
 * confirm it, all through the presenter. onViewCreated attaches the presenter, wires the list and
 * buttons, then asks for languages. A tap on a list item goes to updateDictionary, and the
 * presenter answers with onUpdateDictionarySuccess, which marks that item. The start button runs
 * the selection request, with the progress bar visible until success or a selection error. On
 * success it logs analytics and asks the host to show the level screen; onDestroyView undoes the
 * wiring.
 */
package ru.fenranor.lingo.on_boarding_dictionary

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter
import ru.fenranor.lingo.on_boarding_dictionary.injection.DaggerOnBoardingDictionaryComponent
import ru.fenranor.lingo.on_boarding_dictionary.injection.OnBoardingDictionaryModule
import ru.fenranor.lingo.on_boarding_dictionary.model.OnBoardingDictionaryDTO
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryFragment : BaseFragment<OnBoardingDictionaryFragment.Listener>(),
        OnBoardingDictionaryPresenter.View,
        OnBoardingDictionaryAdapter.Listener {

    /**
     * Host callbacks; they are called through the nullable listener, so they are skipped when no
     * host is set.
     */
    interface Listener : BaseFragment.Listener{
        fun showLevel()
        fun popBackStack()
    }

    companion object {
        private const val TAG = "OnBoardingDictionaryFragment"
        fun newInstance() : OnBoardingDictionaryFragment {
            val args = Bundle()
            val fragment = OnBoardingDictionaryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentResId() = R.layout.fragment_on_boarding_dicitionary
    override fun getEventBusNeeded() = false

    @Inject lateinit var presenter: OnBoardingDictionaryPresenter
    @Inject lateinit var adapter: OnBoardingDictionaryAdapter
    @Inject lateinit var decoration: RecyclerView.ItemDecoration
    @Inject lateinit var fbAnalytics: FirebaseAnalytics
    @Inject lateinit var afAnalytics: AppsFlyerLib

    private lateinit var rv: RecyclerView
    private lateinit var bar: View

    /**
     * Builds the screen's component from the app component; requireContext throws if the fragment
     * is not attached, so this must run while attached.
     */
    override fun inject(component: AppComponent) {
        DaggerOnBoardingDictionaryComponent.builder()
                .appComponent(component)
                .onBoardingDictionaryModule(OnBoardingDictionaryModule(requireContext()))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach first so the presenter has a view to report to for the requests started below.
        presenter.attach(this)

        view.findViewById<Toolbar>(R.id.on_boarding_dictionary_toolbar).setNavigationOnClickListener {
            listener?.popBackStack()
        }

        view.findViewById<View>(R.id.on_boarding_dictionary_start_btn).setOnClickListener {
            presenter.selectLanguage()
        }

        rv = view.findViewById(R.id.on_boarding_dictionary_rv)
        rv.addItemDecoration(decoration)
        rv.adapter = adapter
        // Routes item taps from the adapter into updateDictionary.
        adapter.listener = this

        bar = view.findViewById(R.id.on_boarding_dictionary_bar)

        // Started last because its callbacks touch the adapter, and rv and bar must already be
        // assigned.
        presenter.getLanguages()
    }

    override fun onDestroyView() {
        // The fragment and its injected adapter and presenter can outlive the view, so both links
        // are cut to stop callbacks reaching a destroyed view.
        adapter.listener = null
        presenter.detach(this)
        super.onDestroyView()
    }

    //view start
    override fun onGetLanguagesRequested() {
    }

    override fun onGetLanguagesSuccess(dtos: List<LanguageDTO>) {
        adapter.replaceItems(dtos)
    }

    override fun onSelectDictionaryRequested() {
        // Stays visible until onSelectDictionarySuccess or a select-dictionary error hides it.
        bar.visibility = View.VISIBLE
    }

    override fun onSelectDictionarySuccess(dto: OnBoardingDictionaryDTO) {
        bar.visibility = View.GONE
        // The event name embeds the dictionary code, so a dictCode of "en" logs "and_learning_en"
        // to both analytics services.
        fbAnalytics.logEvent("and_learning_${dto.dictCode}", null)
        afAnalytics.logEvent(context, "and_learning_${dto.dictCode}", null)
        listener?.showLevel()
    }

    override fun onUpdateDictionarySuccess(dictId : Int) {
        // Shows which dictionary was chosen after the presenter confirms the update.
        adapter.onLanguageSelected(dictId)
    }

    /**
     * Only a failed selection hides the progress bar; errors for the other request codes change
     * nothing here.
     */
    override fun onUnknownError(requestCode: Int) {
        when(requestCode){
            OnBoardingDictionaryPresenter.SELECT_DICTIONARY_REQUEST_CODE -> bar.visibility = View.GONE
        }
    }
    //view end

    override fun updateDictionary(dictId: Int, dictCode: String) {
        // Adapter item taps arrive here and are forwarded to the presenter.
        presenter.updateDictionary(dictId, dictCode)
    }
}
