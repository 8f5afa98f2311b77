/*
 * Supplies two sign-in behaviors for onboarding as separate SignInBehavior bindings, told apart by
 * their @Named qualifier. Both are built from the activity and social-person listener handed to
 * the module's constructor.
 */
package ru.fenranor.lingo.on_boarding_holder.injection

import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides
import javax.inject.Named
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.sign_in.behaviors.FacebookSignInBehavior
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener
import ru.fenranor.lingo.sign_in.behaviors.GoogleSignInBehavior
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior

@Module
class OnBoardingModule(private val activity: FragmentActivity,
                       private val getSocialPersonListener: GetSocialPersonListener) {

    @Provides @Named("facebook_sign_in") @ViewScope fun provideFacebookSignInBehavior(): SignInBehavior =
        FacebookSignInBehavior(activity, getSocialPersonListener)

    @Provides @Named("google_sign_in") @ViewScope fun provideGoogleSignInBehavior(): SignInBehavior =
        GoogleSignInBehavior(activity, getSocialPersonListener)
}
