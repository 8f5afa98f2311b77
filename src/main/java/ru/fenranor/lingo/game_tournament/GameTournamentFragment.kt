/*
 * Shows tournament banners in a ViewPager that advances every 2000 ms, and forwards the back and
 * join buttons to the host Listener. The presenter is attached in onCreate and detached in
 * onDestroy, and banners are requested from onViewCreated. A successful load fills the adapter and
 * starts a self-reposting rotation, which onDestroyView cancels. Every error callback closes the
 * screen through onBackPressed.
 */
package ru.fenranor.lingo.game_tournament

import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_tournament.adapter.GameTournamentAdapter
import ru.fenranor.lingo.game_tournament.injection.DaggerGameTournamentComponent
import ru.fenranor.lingo.game_tournament.injection.GameTournamentModule

class GameTournamentFragment : BaseFragment<GameTournamentFragment.Listener>(), GameTournamentPresenter.View {

    companion object {
        const val TAG = "GameTournamentFragment"

        /**
         * The arguments bundle is always empty.
         */
        fun newInstance(): GameTournamentFragment {
            val bundle = Bundle()
            val fragment = GameTournamentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    interface Listener : BaseFragment.Listener {
        fun onBackPressed()
        fun joinTournament()
    }

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
            listener?.onBackPressed()
        }
        view.findViewById<View>(R.id.game_tournament_btn_ok).setOnClickListener {
            listener?.joinTournament()
        }

        // The pager and adapter are set before banners are requested, because the success callback
        // uses both.
        pager = view.findViewById<ViewPager>(R.id.game_tournament_pager)
        pager.adapter = adapter

        // The presenter ignores this call while an earlier banner request is still running.
        presenter.getBanners()
    }

    @Inject lateinit var presenter: GameTournamentPresenter
    @Inject lateinit var adapter: GameTournamentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is attached here, before onViewCreated calls into it.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    /**
     * All three error callbacks ignore the request code and message and leave the screen.
     */
    override fun onUnknownError(requestCode: Int) {
        listener?.onBackPressed()
    }

    override fun onNetworkIOError(requestCode: Int) {
        listener?.onBackPressed()
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
        listener?.onBackPressed()
    }

    override fun getContentResId(): Int {
        return R.layout.fragment_game_tournament
    }

    /**
     * Uses context!!, so this throws if the fragment has no context.
     */
    override fun inject(component: AppComponent) {
        DaggerGameTournamentComponent.builder()
                .appComponent(component)
                .gameTournamentModule(GameTournamentModule(context!!))
                .build()
                .inject(this)
    }

    lateinit var pager: ViewPager

    override fun onDestroyView() {
        // Cancels the pending advance so that next() never runs against a destroyed view.
        pager.removeCallbacks(runnableCallback)
        super.onDestroyView()
    }

    override fun onGetBannersSuccess(uris: List<Uri>) {
        adapter.replaceItems(uris)
        // Each success starts the rotation after 2000 ms.
        pager.postDelayed(runnableCallback, 2000)
    }

    val runnable: () -> Unit = { next() }

    // Single Runnable instance so removeCallbacks cancels exactly what was posted
    private val runnableCallback = Runnable { runnable() }

    /**
     * Moves to the next page with wrap-around: with 3 items, page 2 goes to 0. Then it reposts
     * itself; with no items it returns without reposting, which ends the loop.
     */
    fun next() {
        if (adapter.count == 0) return
        pager.currentItem = (pager.currentItem+1)%adapter.count
        pager.postDelayed(runnableCallback, 2000)
    }

}
