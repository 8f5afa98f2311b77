/*
 * Loads user avatars through Picasso, implementing ImageHandler. Each call obtains Picasso from
 * the constructor's context. The size comes from the game_user_pic dimension resource, and each
 * image is center-cropped and rounded with RoundedCornersTransform using view_avatar_radius.
 * Unlike the Glide version there is no placeholder, only the user_pic drawable on error. Blank
 * URIs are resolved to a server userpic path from the user id, and Facebook graph URLs are
 * switched to https.
 */
package ru.fenranor.lingo.common.clients.image.picasso

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.ServerAddress
import ru.fenranor.lingo.common.clients.image.ImageHandler
import java.io.File

class PicassoHandler(val context: Context) : ImageHandler {
    private fun setUserAvatar(uri: String, avatar: ImageView) {
        // resizeDimen must come before centerCrop, because Picasso's center crop needs a target
        // size.
        Picasso.with(context)
            .load(uri)
            .resizeDimen(R.dimen.game_user_pic, R.dimen.game_user_pic)
            .centerCrop()
            .transform(RoundedCornersTransform(context, R.dimen.view_avatar_radius))
            .error(R.drawable.user_pic)
            .into(avatar)
    }

    override fun setDefaultUserAvatar(avatar: ImageView) {
        Picasso.with(context)
            .load(R.drawable.user_pic)
            .into(avatar)
    }

    override fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        TODO("not implemented")
    }

    override fun loadUserAvatar(file: File, avatar: ImageView) {
        Picasso.with(context)
            .load(file)
            .resizeDimen(R.dimen.game_user_pic, R.dimen.game_user_pic)
            .centerCrop()
            .transform(RoundedCornersTransform(context, R.dimen.view_avatar_radius))
            .error(R.drawable.user_pic)
            .into(avatar)
    }

    override fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        if (uri.isBlank()) {
            // Only the blank branch first requests the default drawable and then the server
            // userpic, both into the same view.
            setDefaultUserAvatar(avatar)
            setUserAvatar(ServerAddress.of(String.format("https://api.wordtrainer.example/app/files/userpics/%d", userId)), avatar)
        } else {
            // Facebook avatars are requested over https
            setUserAvatar(
                if (uri.contains("graph.facebook.com")) uri.replace("http:", "https:")
                else uri, avatar
            )
        }
    }

}
