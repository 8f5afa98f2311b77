/*
 * Runs a Google sign-in for an activity and converts the returned account into a SocialPerson for
 * the listener. `onCreate` builds the client and must come before `onClick`, which signs out and
 * then launches the sign-in intent. The host forwards results to `onActivityResult`, which handles
 * only REQUEST_CODE and reports either a success tagged with ID and NAME or an error string.
 */
package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import ru.fenranor.lingo.game_profile.model.SocialPerson

class GoogleSignInBehavior(val activity: FragmentActivity,
                           val getSocialPersonListener: GetSocialPersonListener) : SignInBehavior {
    companion object {
        const val TAG = "GoogleSignInBehavior"
        const val NAME = "gp"
        const val REQUEST_CODE = 1
        const val ID = 3
    }

    /**
     * Assigned in `onCreate`. Using `onClick` earlier throws, because the property is still unset.
     */
    lateinit var client: GoogleSignInClient

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with other request codes are ignored, so the host may forward every result here.
        if (requestCode == REQUEST_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException for a failed sign-in. A null account is reported
                // as "Account not received".
                task.getResult(ApiException::class.java)?.let {
                    val person = SocialPerson()
                    person.id = it.id
                    person.name = it.displayName
                    person.avatarURL = it.photoUrl?.toString()
                    person.email = it.email
                    getSocialPersonListener.onSuccess(person, ID, NAME)
                } ?: run {
                    getSocialPersonListener.onError("Account not received")
                }
            } catch (e: ApiException){
                // The error text joins the status code and the exception message with a comma.
                getSocialPersonListener.onError("${e.statusCode}, ${e.message}")
            }
        }
    }

    override fun onClick() {
        // The sign-in intent starts only after sign-out completes, whether or not sign-out
        // succeeded, so a previously signed-in account is not silently reused.
        client.signOut().
            addOnCompleteListener{
                val signInIntent = client.signInIntent
                activity.startActivityForResult(signInIntent, REQUEST_CODE)
            }
    }

    override fun onCreate() {
        // requestEmail adds the email to the default sign-in request. Without it, the account's
        // email would not be filled in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        client = GoogleSignIn.getClient(activity, gso)
    }
}
