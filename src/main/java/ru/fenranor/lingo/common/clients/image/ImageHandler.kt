package ru.fenranor.lingo.common.clients.image

import android.widget.ImageView

import java.io.File

/**
 * Loads user avatars into image views. A blank url means the server's userpic for the user id.
 */
interface ImageHandler {
    fun setDefaultUserAvatar(avatar: ImageView)

    fun loadInviteListUserAvatar(uri: String, userId: Int, avatar: ImageView)

    /**
     * Loads a local file, so no user id is needed.
     */
    fun loadUserAvatar(file: File, avatar: ImageView)

    fun loadUserAvatar(uri: String, userId: Int, avatar: ImageView)
}
