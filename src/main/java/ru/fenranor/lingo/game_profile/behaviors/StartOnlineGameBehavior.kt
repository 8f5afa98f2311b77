/*
 * Packs the match options into a Bundle and opens the play screen for a result under
 * GameProfileActivity.PLAY_CODE.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import ru.fenranor.lingo.game_play.GamePlayActivity
import ru.fenranor.lingo.game_profile.GameProfileActivity
import ru.fenranor.lingo.model.LearnContent

/**
 * Starts the online match screen. withBot is not passed on: the server decides on a bot.
 */
class StartOnlineGameBehavior : StartGameBehavior {

    override fun startGame(activity: Activity, invite: Boolean, token: String?, content: LearnContent,
                           playlistId: Int, isTournament: Boolean, withBot: Boolean) {
        val bundle = Bundle()
        // At most one token key is written: ACCEPT_TOKEN when invite is true, INVITE_TOKEN when it
        // is false. A null token writes neither key.
        if (token != null)
            bundle.putString(if (invite) GamePlayActivity.ACCEPT_TOKEN else GamePlayActivity.INVITE_TOKEN, token)
        bundle.putBoolean(GamePlayActivity.TOURNAMENT, isTournament)
        // putSerializable needs a Serializable value, so LearnContent must implement it for this
        // call to compile.
        bundle.putSerializable(GamePlayActivity.CONTENT_ID, content)
        bundle.putInt(GamePlayActivity.PLAYLIST_ID, playlistId)

        val intent = Intent(activity, GamePlayActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, GameProfileActivity.PLAY_CODE)
    }
}
