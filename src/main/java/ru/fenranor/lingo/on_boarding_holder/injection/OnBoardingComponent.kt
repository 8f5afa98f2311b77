/*
 * Declares the onboarding activity's graph from OnBoardingModule plus what AppComponent exposes,
 * with one component instance per ViewScope lifetime.
 */
package ru.fenranor.lingo.on_boarding_holder.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_holder.OnBoardingActivity

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingModule::class])
interface OnBoardingComponent {
    fun inject(activity: OnBoardingActivity)
}
