/*
 * Fills a recycled list row with one user: the name (or a fallback string), a formatted level, and
 * an avatar loaded through the passed ImageHandler. Row views are found once in the constructor
 * and reused on every bind.
 */
package ru.fenranor.lingo.game_invite.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.game.game.model.User

class GameInviteHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val btn: View = itemView.findViewById(R.id.item_game_invite_btn)

    private val avatar: ImageView = itemView.findViewById(R.id.item_game_invite_avatar)
    private val name: TextView = itemView.findViewById(R.id.item_game_invite_name)
    private val level: TextView = itemView.findViewById(R.id.item_game_invite_level)

    fun bind(dto: User, imageHandler: ImageHandler, listener: GameInviteAdapter.Listener?) {
        val context: Context = itemView.context

        name.text = dto.user_name ?: context.getString(R.string.profile_no_name)
        level.text = context.getString(R.string.level_n, dto.level)

        val pick: String = dto.user_pick
        val id: Int = dto.user_id
        val avatar: ImageView = this.avatar

        imageHandler.loadInviteListUserAvatar(pick, id, avatar)

        // Each bind replaces the click listener, so a recycled row always invites the currently
        // bound user's game_token; a null listener makes clicks do nothing.
        btn.setOnClickListener { listener?.showInviteFriend(dto.game_token) }
    }
}
