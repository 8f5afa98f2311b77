/*
 * Shows the on-boarding pager with a row of indicator images and two buttons that hand navigation
 * to the host listener. Dagger injection supplies the adapter, and the child fragment manager is
 * handed to the module that builds it. In onViewCreated a page-change listener repaints every
 * indicator child on each selection, marking only the child whose index equals the selected page.
 * The buttons call the listener through a null-safe call, so a click does nothing while no
 * listener is set.
 */
package ru.fenranor.lingo.on_boarding_pager

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.on_boarding_pager.injection.DaggerOnBoardingPagerComponent
import ru.fenranor.lingo.on_boarding_pager.injection.OnBoardingPagerModule

class OnBoardingPagerFragment : BaseFragment<OnBoardingPagerFragment.Listener>() {


    companion object {
        const val TAG: String = "OnBoardingPagerItemFragment"

        /**
         * The arguments bundle is empty because this fragment takes no parameters.
         */
        fun newInstance(): OnBoardingPagerFragment = OnBoardingPagerFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var pager: ViewPager

    /**
     * Every child must be an ImageView, one per page, because the selection listener casts each
     * child without checking.
     */
    private lateinit var controls: ViewGroup

    private lateinit var startBtn: View
    private lateinit var haveAccountBtn: View

    @Inject
    lateinit var adapter: OnBoardingPagerAdapter

    /**
     * The child fragment manager is passed to the module rather than the parent one, so the
     * pager's fragments are managed by this fragment.
     */
    override fun inject(component: AppComponent) {
        DaggerOnBoardingPagerComponent
                .builder().appComponent(component)
                .onBoardingPagerModule(OnBoardingPagerModule(childFragmentManager))
                .build().inject(this)
    }

    override fun getEventBusNeeded(): Boolean = false

    override fun getContentResId(): Int = R.layout.fragment_on_boarding_pager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pager = view.findViewById(R.id.on_boarding_pager)
        controls = view.findViewById(R.id.on_boarding_pager_controls)

        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // For example, selecting page 1 with three indicators sets child 1 to the selected
                // drawable and children 0 and 2 to the unselected one.
                0.until(controls.childCount).forEach {

                    val drawableId = if (it == position) {
                        R.drawable.on_boarding_pager_control_selected
                    } else {
                        R.drawable.on_boarding_pager_control_unselected
                    }


                    (controls.getChildAt(it) as ImageView).setImageResource(drawableId)
                }
            }
        })
        pager.adapter = adapter

        startBtn = view.findViewById(R.id.on_boarding_pager_start_btn)
        haveAccountBtn = view.findViewById(R.id.on_boarding_pager_have_account_btn)

        // The start button leads to sign-up and the have-account button leads to sign-in.
        startBtn.setOnClickListener {
            listener?.showSignUp()
        }
        haveAccountBtn.setOnClickListener {
            listener?.showSignIn()

        }
    }


    interface Listener : BaseFragment.Listener {
        fun showSignUp()
        fun showSignIn()
    }

}
