/*
 * Runs a Facebook login for an activity and turns the logged-in user's Graph profile into a
 * SocialPerson. `onCreate` must run first, to create the callback manager and register the login
 * callback. `onClick` then starts a fresh login, and the host must forward activity results
 * through `onActivityResult`. A successful login fires a second, asynchronous /me request, and
 * only its reply reaches the listener's success callback, tagged with ID and NAME.
 */
package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import org.json.JSONException

import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.model.Consts

class FacebookSignInBehavior(val activity: FragmentActivity,
                             val getSocialPersonListener: GetSocialPersonListener): SignInBehavior {
    companion object {
        const val TAG = "FacebookSignInBehavior"
        const val NAME = "fb"
        const val REQUEST_CODE = 2
        const val ID = 4
    }

    /**
     * Set in `onCreate`. Calling `onActivityResult` before that throws, because the lateinit
     * property is still unset.
     */
    private lateinit var callbackManager: CallbackManager

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes every result on without filtering by request code, leaving the matching to the
        // callback manager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick() {
        // Logging out first makes each click a fresh login instead of reusing the current session.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance().logInWithReadPermissions(activity, Consts.FACEBOOK_PERMISIONS)
    }

    override fun onCreate() {
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onCancel() {
                    // A cancelled login is reported through the error callback with the text
                    // "cancelled".
                    getSocialPersonListener.onError("cancelled")
                }

                override fun onError(exception: FacebookException) {
                    // A null exception message becomes an empty string, since the listener takes
                    // non-null text.
                    getSocialPersonListener.onError(exception.message ?: "")
                }

                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { jsonObject, response ->
                        if (response?.error != null) {
                            // Reaching here means the Graph call returned an error. The listener
                            // hears of it only when that error carries a message.
                            val error = response.error
                            if (error != null) {
                                val message = error.errorMessage
                                if (message != null) {
                                    getSocialPersonListener.onError(message)
                                }
                            }
                        } else {
                            val person = SocialPerson()
                            // Each field is read on its own, so a missing key nulls only that
                            // field. A null jsonObject nulls all three.
                            person.id = try {
                                jsonObject?.getString("id")
                            } catch (e: JSONException) {
                                null
                            }
                            person.email = try {
                                jsonObject?.getString("email")
                            } catch (e: JSONException) {
                                null
                            }
                            person.name = try {
                                jsonObject?.getString("name")
                            } catch (e: JSONException) {
                                null
                            }
                            // The avatar link is built from the id alone, so it stays unset when
                            // the id is missing.
                            if (person.id != null) {
                                person.avatarURL =
                                    "https://graph.facebook.com/" + person.id + "/picture?type=large"
                            }

                            // Without a returned link, the profile page is built from the id
                            person.profileURL = try {
                                // With neither a link nor an id, profileURL ends up null.
                                jsonObject?.getString("link")
                            } catch (e: JSONException) {
                                null
                            } ?: person.id?.let{
                                "https://www.facebook.com/" + it
                            }

                            getSocialPersonListener.onSuccess(person, FacebookSignInBehavior.ID, FacebookSignInBehavior.NAME)
                        }

                    }
                    val parameters = Bundle()
                    // Only these fields are requested. A key the reply lacks raises JSONException
                    // above and leaves that field null.
                    parameters.putString("fields", "id,name,link,email")
                    request.parameters = parameters
                    // The request runs asynchronously, so the listener is called only after this
                    // onSuccess has returned.
                    request.executeAsync()
                }
            })
    }
}
