package ru.fenranor.lingo.game_profile.behaviors

import android.app.Activity

import ru.fenranor.lingo.model.LearnContent

/**
 * Opens a game screen. With invite true the token is the inviter's (an accepted invite); with
 * invite false a token is the player to invite.
 */
interface StartGameBehavior {
    /**
     * An implementation may ignore arguments: the offline one reads only activity and content.
     */
    fun startGame(activity: Activity, invite: Boolean, token: String?, content: LearnContent,
                  playlistId: Int, isTournament: Boolean, withBot: Boolean)
}
