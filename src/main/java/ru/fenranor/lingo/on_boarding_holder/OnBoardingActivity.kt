/*
 * Hosts the onboarding flow in one container. It starts with the pager and stacks later screens on
 * top as fragment listener callbacks arrive. Social sign-in goes through two injected behaviours,
 * which are set up in onCreate, receive every activity result and report back through onSuccess or
 * onError. Finished auth leads to the dictionary screen, then the level screen.
 */
package ru.fenranor.lingo.on_boarding_holder

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.Fragment

import javax.inject.Inject
import javax.inject.Named

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.activity.BaseActivity
import ru.fenranor.lingo.app.helpers.UIHelper
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.on_boarding_dictionary.OnBoardingDictionaryFragment
import ru.fenranor.lingo.on_boarding_holder.injection.DaggerOnBoardingComponent
import ru.fenranor.lingo.on_boarding_holder.injection.OnBoardingModule
import ru.fenranor.lingo.on_boarding_level.OnBoardingLevelFragment
import ru.fenranor.lingo.on_boarding_pager.OnBoardingPagerFragment
import ru.fenranor.lingo.on_boarding_social_auth.OnBoardingSocialAuthFragment
import ru.fenranor.lingo.onboarding_email_sign_in.OnBoardingEmailSignInFragment
import ru.fenranor.lingo.onboarding_email_sign_up.OnBoardingEmailSignUpFragment
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener
import ru.fenranor.lingo.sign_in.behaviors.SignInBehavior

class OnBoardingActivity : BaseActivity(),
        OnBoardingPagerFragment.Listener,
        OnBoardingEmailSignUpFragment.Listener,
        OnBoardingEmailSignInFragment.Listener,
        OnBoardingSocialAuthFragment.Listener,
        OnBoardingDictionaryFragment.Listener,
        OnBoardingLevelFragment.Listener,
        GetSocialPersonListener{

    @Inject
    @field:Named("facebook_sign_in")
    lateinit var facebookBehavior: SignInBehavior

    @Inject
    @field:Named("google_sign_in")
    lateinit var googleBehavior: SignInBehavior

    override fun eventBusNeeded() = false

    /**
     * Builds the onboarding component on top of the app component, passing this activity as both
     * module arguments.
     */
    override fun inject(component: AppComponent)  = DaggerOnBoardingComponent.builder()
            .appComponent(component)
            .onBoardingModule(OnBoardingModule(this,this))
            .build()
            .inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_on_boarding)
        UIHelper.setToolBarColor(this, R.color.app_blue)

        // Adds the pager only on a fresh start. After recreation the fragment manager restores the
        // existing fragments, so adding again would put a second pager in the container.
        savedInstanceState
                ?: supportFragmentManager.beginTransaction()
                .add(R.id.on_boarding_content,OnBoardingPagerFragment.newInstance())
                .commit()

        // Reads the lateinit behaviours, so injection must have happened before this point, or
        // access throws.
        facebookBehavior.onCreate()
        googleBehavior.onCreate()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes to both behaviours, whatever its request code.
        facebookBehavior.onActivityResult(requestCode,resultCode,data)
        googleBehavior.onActivityResult(requestCode,resultCode,data)
    }

    /**
     * Adds rather than replaces, so earlier screens stay underneath. With the default backStack =
     * true, a back press or popBackStack removes only this fragment. commitAllowingStateLoss lets
     * the commit run even after state is saved, for example from an auth callback, but such a
     * transaction is not kept if the activity is recreated.
     */
    private fun addFragment(fragment : Fragment,backStack : Boolean = true) {
        val transaction = supportFragmentManager
                .beginTransaction()
                .add(R.id.on_boarding_content,fragment)
        if (backStack) {
            transaction.addToBackStack(null)
        }
        transaction.commitAllowingStateLoss()
    }

    override fun onFacebookAuth() {
        facebookBehavior.onClick()
    }

    override fun onGoogleAuth() {
        googleBehavior.onClick()
    }

    override fun showEmailSignUp() {
        addFragment(OnBoardingEmailSignUpFragment.newInstance())
    }

    override fun showSignUp() {
        addFragment(OnBoardingSocialAuthFragment.newInstance(2))
    }

    override fun showSignIn() {
        addFragment(OnBoardingSocialAuthFragment.newInstance(1))
    }
    override fun showEmailSignIn() {
        addFragment(OnBoardingEmailSignInFragment.newInstance())
    }

    override fun onSuccess(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String) {
        (supportFragmentManager.findFragmentById(R.id.on_boarding_content) as? OnBoardingSocialAuthFragment)?.auth(socialPerson,socialNetworkId,socialNetworkName)
    }

    override fun onError(message: String) {
        Toast.makeText(this,"error - $message",Toast.LENGTH_SHORT).show()
    }

    override fun onAuthDone() {
        // Hides any open keyboard before the dictionary screen is stacked over the auth screen.
        hideKeyboard()
        addFragment(OnBoardingDictionaryFragment.newInstance())
    }

    override fun showLevel() {
        addFragment(OnBoardingLevelFragment.newInstance())
    }

    override fun popBackStack() {
        supportFragmentManager.popBackStack()
    }


}
