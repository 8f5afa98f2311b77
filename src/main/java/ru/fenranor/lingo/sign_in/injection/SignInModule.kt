/*
 * Dagger module that builds the two social sign-in behaviors, one for Facebook and one for Google,
 * from the activity and the person listener given to its constructor. Both are bound as
 * SignInBehavior, so an injection point picks one by its Named qualifier, and ViewScope ties each
 * instance to that scope.
 */
package ru.fenranor.lingo.sign_in.injection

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
class SignInModule(private val activity: FragmentActivity, private val getSocialPersonListener: GetSocialPersonListener) {

    @Provides
    @Named("facebook_sign_in")
    @ViewScope
    fun provideFacebookSignInBehavior(): SignInBehavior = FacebookSignInBehavior(activity, getSocialPersonListener)


    @Provides
    @Named("google_sign_in")
    @ViewScope
    fun provideGoogleSignInBehavior(): SignInBehavior = GoogleSignInBehavior(activity, getSocialPersonListener)
}
