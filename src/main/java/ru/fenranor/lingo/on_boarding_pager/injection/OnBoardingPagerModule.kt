package ru.fenranor.lingo.on_boarding_pager.injection

import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerAdapter

/**
 * Built with the pager fragment's child FragmentManager, which holds the page fragments.
 */
@Module
class OnBoardingPagerModule(private val fragmentManager: FragmentManager) {

    /**
     * ViewScope keeps one adapter per component, so every injection in this pager shares one
     * adapter over one FragmentManager.
     */
    @Provides
    @ViewScope
    fun provideAdapter(): OnBoardingPagerAdapter = OnBoardingPagerAdapter(fragmentManager)
}
