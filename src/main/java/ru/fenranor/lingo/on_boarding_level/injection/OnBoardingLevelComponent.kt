/*
 * Declares the graph that injects the onboarding level fragment from OnBoardingLevelModule,
 * AppComponent and five source modules: level list, selection, per-level remote config, passed
 * flag and action select. Anything those modules ask for, such as Context, Gson or
 * PreferencesClient, must be bound by a listed module or exposed by AppComponent.
 */
package ru.fenranor.lingo.on_boarding_level.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsConfigSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsGetSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingLevelsSelectSourceImpl
import ru.fenranor.lingo.on_boarding_level.source.OnBoardingPassedSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [OnBoardingLevelModule::class,
    OnBoardingLevelsGetSourceImpl::class, OnBoardingLevelsSelectSourceImpl::class, OnBoardingLevelsConfigSourceImpl::class,
    OnBoardingPassedSourceImpl::class, PreferencesActionSelectSourceImpl::class])
interface OnBoardingLevelComponent {
    fun inject(fragment: OnBoardingLevelFragment)
}
