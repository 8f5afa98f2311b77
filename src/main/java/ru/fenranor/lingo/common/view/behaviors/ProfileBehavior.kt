package ru.fenranor.lingo.common.view.behaviors

import android.widget.ImageView
import android.widget.TextView

import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO

/**
 * Fills a small profile card: name, avatar, country, level and, where the card has it, the
 * knowledge level.
 */
interface ProfileBehavior {
    /**
     * Two overloads for the two user models; both end in one shared filling step, so the cards
     * look alike.
     */
    fun setUser(user: User, name: TextView, avatar: ImageView, country: CountryView, level: TextView, knowledgeLevel: TextView?)

    fun setUser(user: UserDTO, name: TextView, avatar: ImageView, country: CountryView, level: TextView, knowledgeLevel: TextView?)
}
