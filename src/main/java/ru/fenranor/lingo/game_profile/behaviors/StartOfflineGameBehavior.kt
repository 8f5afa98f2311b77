/*
 * Opens the memorize screen for a result. invite, token, playlistId, isTournament and withBot are
 * all ignored; only the content goes into the intent.
 */
package ru.fenranor.lingo.game_profile.behaviors

import android.app.Activity
import android.content.Intent

import ru.fenranor.lingo.game_memorize.GameMemorizeActivity
import ru.fenranor.lingo.game_profile.GameProfileActivity
import ru.fenranor.lingo.model.LearnContent

/**
 * Starts the offline memorize game; only the content is passed on.
 */
class StartOfflineGameBehavior : StartGameBehavior {

    override fun startGame(activity: Activity, invite: Boolean, token: String?, content: LearnContent,
                           playlistId: Int, isTournament: Boolean, withBot: Boolean) {
        val intent = Intent(activity, GameMemorizeActivity::class.java)
        intent.putExtra(GameMemorizeActivity.CONTENT_ID, content)
        // The result comes back to the calling activity under GameProfileActivity.PLAY_CODE, the
        // same code the online starter uses.
        activity.startActivityForResult(intent, GameProfileActivity.PLAY_CODE)
    }
}
