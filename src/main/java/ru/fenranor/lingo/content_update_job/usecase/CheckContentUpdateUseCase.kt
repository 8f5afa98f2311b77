/*
 * Checks the server for content updates, starting from the last update time stored in preferences.
 */
package ru.fenranor.lingo.content_update_job.usecase

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.app.api.models.UpdateStatus
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSource

import rx.Observable

@ViewScope
class CheckContentUpdateUseCase
@Inject
constructor(
    private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource,
    private val remoteCheckUpdateSource: RemoteCheckUpdateSource
) {

    // Each stored time is passed in turn to the remote check; a stall over 30 seconds fails the
    // chain, and any error resubscribes from the preferences read up to three more times.
    fun checkContentUpdate(): Observable<UpdateStatus> =
            preferencesUpdateTimeSource.updateTime
                    .concatMap { remoteCheckUpdateSource.checkUpdate(it) }
                    .timeout(30, TimeUnit.SECONDS)
                    .retry(3)
}
