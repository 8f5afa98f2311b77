package ru.fenranor.lingo.upload_avatar.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.REST

@Module
class UploadUserAvatarSourceImpl {

    /**
     * The REST singleton's user_set call: a multipart form with the file as User[userpic]; name and
     * password are not sent.
     */
    @Provides
    fun provide(): UploadUserAvatarSource = object : UploadUserAvatarSource {
        // REST.getInstance() is called on every upload, so the provided object holds no client.
        override fun upload(userId: Int, path: String) =
            REST.getInstance().login.setUser(userId, null, null, path)
    }
}
