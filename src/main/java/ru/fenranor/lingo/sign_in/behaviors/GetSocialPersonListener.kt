package ru.fenranor.lingo.sign_in.behaviors

import ru.fenranor.lingo.game_profile.model.SocialPerson

/**
 * Receives the outcome of a [SignInBehavior]: the person with the network's id and name, or an error.
 */
interface GetSocialPersonListener {
    fun onSuccess(socialPerson: SocialPerson, socialNetworkId: Int, socialNetworkName: String)
    fun onError(message: String)
}
