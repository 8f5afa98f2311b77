/*
 * Binds ProfileBehavior to an object built over the injected ImageHandler. Both setUser overloads
 * reduce their user model to the same flat values and hand them, with the card's views, to the
 * private show method. show sets the name, loads the avatar, sets the flag and country name, and
 * writes both levels from resources.
 */
package ru.fenranor.lingo.common.view.behaviors

import android.widget.ImageView
import android.widget.TextView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_invite_dialog.model.UserDTO

@Module
class ProfileBehaviorImpl {

    @Provides
    fun provideBehavior(imageHandler: ImageHandler): ProfileBehavior = object : ProfileBehavior {

        override fun setUser(user: User, name: TextView, avatar: ImageView, country: CountryView, level: TextView, knowledgeLevel: TextView?) {
            // Missing name, avatar, id or country fields become an empty string or 0, so show
            // receives no nulls; the level and knowledgeLevel values pass through unchanged.
            show(user.user_name ?: "", user.user_pick ?: "", user.user_id ?: 0, user.geo?.country_code ?: "",
                user.geo?.country_name ?: "", user.level, user.knowledgeLevel,
                name, avatar, country, level, knowledgeLevel)
        }

        // UserDTO.status holds the knowledge level.
        override fun setUser(user: UserDTO, name: TextView, avatar: ImageView, country: CountryView, level: TextView, knowledgeLevel: TextView?) {
            show(user.name, user.avatar, user.id, user.countryCode, user.countryName, user.level, user.status,
                name, avatar, country, level, knowledgeLevel)
        }

        private fun show(userName: String, avatarUrl: String, userId: Int, countryCode: String, countryName: String,
                         userLevel: Int, userKnowledgeLevel: Int,
                         name: TextView, avatar: ImageView, country: CountryView, level: TextView, knowledgeLevel: TextView?) {
            val resources = name.resources
            name.text = userName
            imageHandler.loadUserAvatar(avatarUrl, userId, avatar)
            country.setFlag(countryCode)
            country.setText(countryName)
            // level_n is a format string, so a level of 3 fills its placeholder with 3. On the
            // next line, a null knowledgeLevel view skips the array lookup entirely.
            level.text = resources.getString(R.string.level_n, userLevel)
            // The knowledge level is an index into game_level.
            knowledgeLevel?.text = resources.getStringArray(R.array.game_level)[userKnowledgeLevel]
        }
    }
}
