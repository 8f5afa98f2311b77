/*
 * Declares a lookup of a social person's e-mail for a given network id.
 */
package ru.fenranor.lingo.sign_in.source

import ru.fenranor.lingo.game_profile.model.SocialPerson
import rx.Observable

interface UserEMailSocialSource {
    fun getUserEmail(networkId: Int, socialPerson: SocialPerson): Observable<String>
}
