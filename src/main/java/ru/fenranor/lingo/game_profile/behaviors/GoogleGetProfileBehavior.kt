/*
 * Builds a SocialPerson from the last Google account signed in on this device and passes it to the
 * listener with GoogleSignInBehavior's ID and NAME. When there is no such account, the listener's
 * onError runs instead and no person is built.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.content.Context

import com.google.android.gms.auth.api.signin.GoogleSignIn

import ru.fenranor.lingo.game_profile.model.SocialPerson
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener
import ru.fenranor.lingo.sign_in.behaviors.GoogleSignInBehavior

/**
 * Reads the Google account the user last signed in with; without one the listener gets an error.
 */
class GoogleGetProfileBehavior(val context: Context,
                               val getSocialPersonListener: GetSocialPersonListener) : GetProfileBehavior {

    override fun getProfile() {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account == null) {
            getSocialPersonListener.onError("")
            return
        }

        val person = SocialPerson()
        person.id = account.id
        person.name = account.displayName
        // photoUrl may be null, and then avatarURL stays null instead of holding a string.
        person.avatarURL = account.photoUrl?.toString()
        person.email = account.email
        getSocialPersonListener.onSuccess(person, GoogleSignInBehavior.ID, GoogleSignInBehavior.NAME)
    }
}
