/*
 * Shows the onboarding list of levels and lets the user pick one before moving on to the game
 * profile. The fragment builds its Dagger component in inject. Then, in onViewCreated, it attaches
 * to OnBoardingLevelPresenter, wires the toolbar, start button and adapter, and asks for the list.
 * A tap on a level goes from the adapter through selectLevel to the presenter, whose callback
 * marks the chosen row. The start button asks the presenter for the stored choice; once it
 * arrives, the fragment opens GameProfileActivity and finishes the host.
 */
package ru.fenranor.lingo.on_boarding_level

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile.GameProfileActivity
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter
import ru.fenranor.lingo.on_boarding_level.injection.DaggerOnBoardingLevelComponent
import ru.fenranor.lingo.on_boarding_level.injection.OnBoardingLevelModule
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelFragment : BaseFragment<OnBoardingLevelFragment.Listener>(),
        OnBoardingLevelPresenter.View, OnBoardingLevelAdapter.Listener {

    companion object {

        const val TAG = "OnBoardingLevelFragment"

        /**
         * The arguments are an empty Bundle, so the fragment takes nothing from its caller.
         */
        fun newInstance(): OnBoardingLevelFragment {
            val args = Bundle()
            val fragment = OnBoardingLevelFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getEventBusNeeded() = false

    @Inject lateinit var adapter: OnBoardingLevelAdapter
    @Inject lateinit var decoration: RecyclerView.ItemDecoration
    @Inject lateinit var presenter: OnBoardingLevelPresenter
    private lateinit var rv: RecyclerView

    override fun getContentResId(): Int
        = R.layout.fragment_on_boarding_level

    /**
     * This uses context!!, so it must run while the fragment is attached, or it throws.
     */
    override fun inject(component: AppComponent) {
        DaggerOnBoardingLevelComponent.builder().appComponent(component)
                .onBoardingLevelModule(OnBoardingLevelModule(context!!)).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching comes before getLevels below, so the presenter has a view to deliver the list
        // to.
        presenter.attach(this)
        view.findViewById<Toolbar>(R.id.on_boarding_level_toolbar).setNavigationOnClickListener {
            listener?.popBackStack()
        }
        view.findViewById<View>(R.id.on_boarding_level_start_btn).setOnClickListener {
            presenter.getSelectedLevel()
        }
        rv = view.findViewById(R.id.on_boarding_level_rv)
        rv.addItemDecoration(decoration)
        rv.adapter = adapter
        adapter.listener = this
        presenter.getLevels()
    }

    override fun onDestroyView() {
        // Clearing the adapter listener and detaching before super stops late taps or results from
        // reaching a fragment whose views are gone.
        adapter.listener = null
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun selectLevel(id: String) {
        presenter.selectLevel(id)
    }

    override fun onGetLevelsRequested() {

    }

    override fun onGetLevelsSuccess(dtos: List<LevelDTO>) {
        adapter.replaceItems(dtos)
    }

    /**
     * Opens the game profile and then asks the host to finish, so onboarding is not left
     * underneath it. The id itself is not used here.
     */
    override fun onGetSelectedLevelSuccess(id: String) {
        startActivity(Intent(context, GameProfileActivity::class.java))
        listener?.finish()

    }

    override fun onSelectLanguageSuccess(id: String) {
        adapter.onLevelSelected(id)
    }

    override fun onUnknownError(tag: Int) {

    }

    interface Listener : BaseFragment.Listener {

        fun popBackStack()

        fun finish()
    }
}
