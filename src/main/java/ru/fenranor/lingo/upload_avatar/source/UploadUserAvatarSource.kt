package ru.fenranor.lingo.upload_avatar.source

import ru.fenranor.lingo.app.api.models.LoginUserResponse

import rx.Observable

/**
 * Sends a user's avatar file to the server; the reply's response.status is 1 on success.
 */
interface UploadUserAvatarSource {
    /**
     * A reply with another response.status is a failure too, not only an error.
     */
    fun upload(userId: Int, path: String): Observable<LoginUserResponse>
}
