/*
 * Declares the pager fragment's graph; OnBoardingPagerModule needs a FragmentManager in its
 * constructor, so the builder must be handed a module instance.
 */
package ru.fenranor.lingo.on_boarding_pager.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingPagerModule::class])
interface OnBoardingPagerComponent {
    fun inject(onBoardingPagerFragment: OnBoardingPagerFragment)
}
