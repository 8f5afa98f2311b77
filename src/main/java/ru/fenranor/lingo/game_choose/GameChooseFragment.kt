/*
 * Shows a pager of game choices with a back button and left and right arrows, injected through a
 * Dagger component built from the app component. The pager gets 99 pages and opens at page 48.
 * Whenever the first or last page is selected, it jumps back to 48 without animation, so swiping
 * seems endless. The arrows move one page at a time with smooth scrolling.
 */
package ru.fenranor.lingo.game_choose

import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter
import ru.fenranor.lingo.game_choose.injection.DaggerGameChooseComponent
import ru.fenranor.lingo.game_choose.injection.GameChooseModule

class GameChooseFragment : BaseFragment<GameChooseFragment.Listener>() {

    @Inject lateinit var adapter: GameChooseAdapter
    @Inject lateinit var settings: SharedPreferencesSettings
    @Inject lateinit var afAnalytics: AppsFlyerLib
    @Inject lateinit var fbAnalytics: FirebaseAnalytics
    private lateinit var arrowLeft: View
    private lateinit var arrowRight: View
    private lateinit var viewPager: ViewPager

    override fun getEventBusNeeded(): Boolean = false

    override fun getContentResId(): Int = R.layout.fragment_game_choose


    /**
     * The fragment must be attached here, because context!! throws when the context is null.
     */
    override fun inject(component: AppComponent) {
        DaggerGameChooseComponent.builder()
                .appComponent(component)
                .gameChooseModule(GameChooseModule(context!!, childFragmentManager))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.toolbar_back_btn).setOnClickListener {
            listener?.onBackPressed()
        }

        arrowLeft = view.findViewById(R.id.game_choose_arrow_left)
        arrowRight = view.findViewById(R.id.game_choose_arrow_right)

        // These listeners read viewPager only when clicked, after it is assigned below, so the
        // lateinit is set by then.
        arrowRight.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        arrowLeft.setOnClickListener {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }

        // Many pages and a start near the middle make the pager look endless
        viewPager = view.findViewById<ViewPager>(R.id.game_choose_pager)
        viewPager.adapter = adapter
        // 3 * 33 gives indices 0 to 98, so from 48 the user can swipe 48 pages left or 50 right
        // before reaching an edge.
        adapter.setSize(3 * 33)
        viewPager.currentItem = 48

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Landing on index 0 or 98 snaps back to 48 without animation, so an edge page is
                // never left showing.
                if(position == 0 || position == adapter.count - 1) {
                    viewPager.setCurrentItem(48, false)
                }
            }
        })
    }

    /**
     * Receives the toolbar back button tap.
     */
    interface Listener : BaseFragment.Listener {
        fun onBackPressed()
    }

    companion object {

        const val TAG = "GameChooseFragment"

        fun newInstance(): GameChooseFragment {
            val fragment = GameChooseFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
