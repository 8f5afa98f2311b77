/*
 * Clears the local avatar by resetting its upload time to 0, deleting the file named in
 * preferences, then blanking that stored name.
 */
package ru.fenranor.lingo.game_profile.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource

import rx.Observable

@ViewScope
class ClearAvatarUseCase @Inject constructor(
    private val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
    private val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
    val fileSource: FileSource
) {
    fun clearAvatar(): Observable<Unit> {
        // concatMap runs the steps in order, each starting only after the previous one emits, so a
        // failing step stops the rest and leaves the stored name unchanged.
        return preferencesAvatarUploadTimeSource
            .setTime(0)
            .concatMap { preferencesAvatarLocalNameSource.getName() }
            .concatMap(fileSource::getFile)
            .concatMap(fileSource::deleteFile)
            .concatMap { preferencesAvatarLocalNameSource.setName("") }
    }
}
