/*
 * Loads user avatars into ImageViews through Glide, implementing ImageHandler. URL loads go
 * through setUserAvatar, which resizes the image to a square of the game_user_pic dimension,
 * center-crops it and rounds its corners, using the user_pic drawable as placeholder and on error.
 * The file-based load repeats the same chain inline. A blank URI is replaced by a server userpic
 * path built from the user id, and a Facebook graph URL is switched to https first. One
 * RequestManager, created from the constructor's context, serves every request.
 */
package ru.fenranor.lingo.common.clients.image.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.ServerAddress
import ru.fenranor.lingo.common.clients.image.ImageHandler
import java.io.File

class GlideHandler(val context: Context) : ImageHandler {
    /**
     * Built once at construction, so requests issued through it are tied to the lifecycle of the
     * context passed in.
     */
    private val manager: RequestManager = Glide.with(context)

    private fun setUserAvatar(uri: String, avatar: ImageView) {
        // Width and height read the same dimension, so the override target is always square.
        val profileCard = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val profileCardHeight = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val profileCardRadius = context.resources.getDimensionPixelSize(R.dimen.view_avatar_radius)

        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // square.
        manager.load(uri)
            .override(profileCard, profileCardHeight)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(profileCardRadius)))
            .error(R.drawable.user_pic)
            .placeholder(R.drawable.user_pic)
            .into(avatar)
    }

    override fun setDefaultUserAvatar(avatar: ImageView) {
        manager.load(R.drawable.user_pic)
            .into(avatar)
    }

    /**
     * Same URI handling as loadUserAvatar(uri, userId, avatar).
     */
    override fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        if (uri.isBlank()) {
            // A blank URI (empty or whitespace only) falls back to a userpics path ending in the
            // id, so userId 42 gives a path ending in "/userpics/42", passed through
            // ServerAddress.of.
            setUserAvatar(ServerAddress.of(String.format("https://api.wordtrainer.example/app/files/userpics/%d", userId)), avatar)
        } else {
            // Facebook avatars are requested over https
            setUserAvatar(
                if (uri.contains("graph.facebook.com")) uri.replace("http:", "https:")
                else uri, avatar
            )
        }
    }

    /**
     * Same size, crop, corners, placeholder and error as setUserAvatar, but loads a local file and
     * has no URL rewriting.
     */
    override fun loadUserAvatar(file: File, avatar: ImageView) {
        val profileCard = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val profileCardHeight = context.resources.getDimensionPixelSize(R.dimen.game_user_pic)
        val profileCardRadius = context.resources.getDimensionPixelSize(R.dimen.view_avatar_radius)

        manager.load(file)
            .override(profileCard, profileCardHeight)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(profileCardRadius)))
            .error(R.drawable.user_pic)
            .placeholder(R.drawable.user_pic)
            .into(avatar)
    }

    override fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView) {
        if (uri.isBlank()) {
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
