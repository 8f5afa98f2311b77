/*
 * Dagger module that supplies the two social sign-in behaviors for sign-up, each bound under its
 * own name and built around the same activity and person listener.
 */
package ru.fenranor.lingo.sign_up.injection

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
class SignUpModule(
        private val activity: FragmentActivity,
        private val getSocialPersonListener: GetSocialPersonListener) {

    /**
     * Scoped to the view, so the component creates one Facebook behavior and reuses it for every
     * injection in its lifetime.
     */
    @ViewScope
    @Provides
    @Named("facebook_sign_up")
    fun provideFacebookSignInBehavior(): SignInBehavior {
        return FacebookSignInBehavior(activity, getSocialPersonListener)
    }

    /**
     * Same return type as the Facebook provider, so the name qualifier is what tells the two
     * bindings apart.
     */
    @ViewScope
    @Provides
    @Named("google_sign_up")
    fun provideGoogleSignInBehavior(): SignInBehavior {
        return GoogleSignInBehavior(activity, getSocialPersonListener)
    }
}
