/*
 * Dagger component for the profile screen that injects UserProfileActivity.
 * DaggerUserProfileComponent builds it from AppComponent, UserProfileModule and the two statistics
 * source modules.
 */
package ru.fenranor.lingo.user_profile.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.user_profile.UserProfileActivity
import ru.fenranor.lingo.user_profile.source.DBSlidesCountSourceImpl
import ru.fenranor.lingo.user_profile.source.DBStatisticsSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [UserProfileModule::class, DBStatisticsSourceImpl::class, DBSlidesCountSourceImpl::class])
interface UserProfileComponent {
    fun inject(activity: UserProfileActivity)
}
