/*
 * Feeds the on-boarding ViewPager a fixed set of pages, each a new item fragment built from its
 * position.
 */
package ru.fenranor.lingo.on_boarding_pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.fenranor.lingo.on_boarding_pager_item.OnBoardingPagerItemFragment

class OnBoardingPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Must match the positions the item fragment handles, which are 0 to 2.
     */
    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = OnBoardingPagerItemFragment.newInstance(position)

}
