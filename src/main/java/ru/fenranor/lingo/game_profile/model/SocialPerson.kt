package ru.fenranor.lingo.game_profile.model

/**
 * A person as a social network (Facebook, Google) reports it; every field may be missing.
 */
class SocialPerson {
    /**
     * Callers must null-check each field, since a network may fill none of them.
     */
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var avatarURL: String? = null
    var profileURL: String? = null
}
