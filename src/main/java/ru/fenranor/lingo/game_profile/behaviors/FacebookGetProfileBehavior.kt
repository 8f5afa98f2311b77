/*
 * Loads the signed-in Facebook user's profile and reports it through GetSocialPersonListener. It
 * first checks the current access token, then sends a Graph "me" request asking for id, name, link
 * and email. In the callback it builds a SocialPerson from the current Profile plus the email from
 * the response. If no Profile is loaded yet, a ProfileTracker waits for the first profile change
 * before building it. Success is reported with 3 and "gp".
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.os.Bundle

import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ProfileTracker

import org.json.JSONException
import org.json.JSONObject

import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener

class FacebookGetProfileBehavior(val getSocialPersonListener: GetSocialPersonListener
): GetProfileBehavior {

    override fun getProfile() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A missing token, like an expired one below, is reported as an error with an empty
        // message, and no request is sent.
        if (accessToken == null) {
            getSocialPersonListener.onError("")
            return
        }

        if (accessToken.isExpired) {
            getSocialPersonListener.onError("")
            return
        }

        val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->
            if (response?.getError() != null) {
                val error = response.getError()
                if (error != null) {
                    val errorMsg = error.getErrorMessage()
                    if (errorMsg != null) {
                        getSocialPersonListener.onError(errorMsg)
                    }
                }
            } else {
                if (Profile.getCurrentProfile() == null) {
                    // The tracker stops itself on its first callback, so success is reported once
                    // per request.
                    object : ProfileTracker() {
                        override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                            stopTracking()
                            val socialPerson = getSocialPerson(`object`)
                            getSocialPersonListener.onSuccess(socialPerson, 3, "gp")
                        }
                    }.startTracking()
                } else {
                    val socialPerson = getSocialPerson(`object`)
                    getSocialPersonListener.onSuccess(socialPerson, 3, "gp")
                }
            }
        }
        val bundle = Bundle()
        bundle.putString("fields", "id,name,link,email")
        request.setParameters(bundle)
        request.executeAsync()

    }

    /**
     * A null response object yields an empty SocialPerson. Otherwise id, name, picture and link
     * come from the current Profile rather than the JSON, and only the email is read from the
     * response. A missing "email" key throws a JSONException that is caught, leaving email unset.
     */
    internal fun getSocialPerson(obj: JSONObject?): SocialPerson {
        val person = SocialPerson()
        if (obj == null) {
            return person
        }
        val currentProfile = Profile.getCurrentProfile()
        person.id = currentProfile?.id
        person.name = currentProfile?.name
        person.avatarURL = currentProfile?.getProfilePictureUri(300, 300).toString()
        if (currentProfile?.linkUri != null) {
            person.profileURL = currentProfile.linkUri.toString()
        } else {
            // When the profile has no link, a profile URL is built from the profile id instead.
            person.profileURL =
                String.format("https://www.facebook.com/%s", currentProfile?.id)
        }
        try {
            person.email = obj.getString("email")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return person
    }

}
