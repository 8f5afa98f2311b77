package ru.fenranor.lingo.game_profile.behaviors

/**
 * Fetches the profile of the social network the user signed in with; the result goes to the
 * GetSocialPersonListener the behavior was built with.
 */
interface GetProfileBehavior {
    /**
     * Returns nothing; the outcome reaches only the listener.
     */
    fun getProfile()
}
