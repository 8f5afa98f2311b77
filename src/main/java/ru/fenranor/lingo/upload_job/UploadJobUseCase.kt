/*
 * Uploads an avatar file for the user stored in the local database. The user's id is narrowed to
 * Int, each emitted user triggers one upload in order, and a response status of 1 maps to true.
 */
package ru.fenranor.lingo.upload_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.upload_avatar.source.UploadUserAvatarSource

import rx.Observable

@ViewScope
class UploadJobUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val uploadUserAvatarSource: UploadUserAvatarSource
) {
    fun upload(path: String): Observable<Boolean> {
        return getDBUserUseCase.getUser()
                .map { u -> u.id.toInt() }
                .concatMap { uploadUserAvatarSource.upload(it, path) }
                .map { resp -> resp.response.status == 1 }
    }
}
