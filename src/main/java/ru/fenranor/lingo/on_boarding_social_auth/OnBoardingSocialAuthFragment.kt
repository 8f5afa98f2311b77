/*
 * Screen offering social-network and email sign-in or sign-up, chosen by the auth type passed to
 * newInstance. The back, provider, email and skip buttons go to the host listener, while auth()
 * passes a social profile to the injected presenter. The presenter is attached in onViewCreated
 * and detached in onDestroyView. It reports progress through the View callbacks, which show the
 * progress bar when a request starts and hide it on success, failure or any network error. Success
 * also tells the listener that authentication is done.
 */
package ru.fenranor.lingo.on_boarding_social_auth

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import javax.inject.Inject

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.on_boarding_social_auth.injection.DaggerOnBoardingSocialAuthComponent

class OnBoardingSocialAuthFragment : BaseFragment<OnBoardingSocialAuthFragment.Listener>(), OnBoardingSocialAuthPresenter.View {

    companion object {
        /**
         * These values are stored under AUTH_TYPE_KEY. Any value other than SIGN_IN_TYPE shows the
         * sign-up title.
         */
        const val SIGN_IN_TYPE: Int = 1
        const val SIGN_UP_TYPE: Int = 2

        const val AUTH_TYPE_KEY: String = "AUTH_TYPE_KEY"

        const val TAG: String = "OnBoardingSocialAuthFragment"
        fun newInstance(type: Int): OnBoardingSocialAuthFragment = OnBoardingSocialAuthFragment().apply {
            arguments = Bundle().apply {
                putInt(AUTH_TYPE_KEY, type)
            }
        }
    }

    /**
     * The progress overlay consumes every touch that lands on it, so while it is visible those
     * taps do not reach the views behind it.
     */
    private lateinit var bar: View

    @Inject
    lateinit var presenter: OnBoardingSocialAuthPresenter

    /**
     * The presenter is a lateinit field, so this method must only be called after inject has run.
     */
    fun auth(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String) {
        presenter.auth(networkName = socialNetworkName, networkId = socialNetworkId, socialPerson = socialPerson)
    }

    override fun inject(component: AppComponent) {
        DaggerOnBoardingSocialAuthComponent.builder()
                .appComponent(component)
                .build().inject(this)
    }

    override fun getEventBusNeeded(): Boolean = false

    override fun getContentResId(): Int = R.layout.fragment_on_boarding_social_auth


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This attach is paired with detach in onDestroyView, which limits how long the presenter
        // holds this view.
        presenter.attach(this as OnBoardingSocialAuthPresenter.View)

        // Missing arguments default to sign-in. A bundle that lacks the key yields 0, which
        // matches neither type, so the title then reads sign-up.
        val authType: Int = arguments?.getInt(AUTH_TYPE_KEY) ?: SIGN_IN_TYPE

        val toolbar: Toolbar = view.findViewById(R.id.on_boarding_social_auth_toolbar)

        toolbar.setNavigationOnClickListener { listener?.popBackStack() }

        view.findViewById<TextView>(R.id.on_boarding_social_auth_title).text = getString(if (authType == SIGN_IN_TYPE) R.string.sign_in else R.string.sign_up)


        view.findViewById<View>(R.id.on_boarding_social_auth_facebook_btn).setOnClickListener {
            listener?.onFacebookAuth()
        }

        view.findViewById<View>(R.id.on_boarding_social_auth_google_plus_btn).setOnClickListener {
            listener?.onGoogleAuth()
        }

        view.findViewById<View>(R.id.on_boarding_social_auth_email_btn).setOnClickListener {

            // Only the two known types do anything here; with any other value the click is
            // ignored.
            when (authType) {
                SIGN_IN_TYPE -> listener?.showEmailSignIn()
                SIGN_UP_TYPE -> listener?.showEmailSignUp()
            }

        }

        // Skip ends the flow without any authentication.
        view.findViewById<View>(R.id.on_boarding_social_auth_skip_btn).setOnClickListener {
            listener?.onAuthDone()
        }

        bar = view.findViewById(R.id.on_boarding_email_social_auth_bar)
        bar.setOnTouchListener { view, motionEvent -> true }
    }

    override fun onDestroyView() {
        presenter.detach(this as OnBoardingSocialAuthPresenter.View)
        super.onDestroyView()
    }

    /**
     * The bar is shown while the request runs. Every outcome callback below except showMessage
     * hides it again.
     */
    override fun onSignUpRequested() {
        bar.visibility = View.VISIBLE
    }

    override fun onSignUpFail() {
        bar.visibility = View.GONE
        Toast.makeText(requireActivity(), "fail", Toast.LENGTH_SHORT).show()
    }

    /**
     * Leaves the progress bar in whatever state it is in.
     */
    override fun showMessage(message: String) {
        Toast.makeText(requireActivity(), "error - $message", Toast.LENGTH_SHORT).show()
    }

    /**
     * Of the outcome callbacks, only success tells the listener that authentication is done; every
     * other outcome keeps the user on this screen.
     */
    override fun onSignUpSuccess() {
        bar.visibility = View.GONE
        listener?.onAuthDone()
    }

    /**
     * Network and unknown errors only hide the bar and show nothing to the user.
     */
    override fun onNetworkIOError(requestCode: Int) {
        bar.visibility = View.GONE
    }

    override fun onNetworkServerError(requestCode: Int, message: String?) {
        bar.visibility = View.GONE
    }

    override fun onUnknownError(requestCode: Int) {
        bar.visibility = View.GONE
    }


    interface Listener : BaseFragment.Listener {
        fun popBackStack()
        fun onFacebookAuth()
        fun onGoogleAuth()
        fun showEmailSignIn()
        fun showEmailSignUp()
        fun onAuthDone()
    }


}
