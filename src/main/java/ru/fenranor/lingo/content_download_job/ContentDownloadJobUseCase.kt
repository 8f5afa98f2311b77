/*
 * Decides whether to download a content pack and, if so, runs the download and reports its
 * progress as percentages. The content update check is zipped with the stored updating state, and
 * only a positive status paired with state 1 starts work: the state is set to 2, the download
 * started, its id saved and read back, then its progress polled. Every other case, and any failure
 * in that branch, emits -1.
 */
package ru.fenranor.lingo.content_download_job

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_download_job.source.DownloadContentSource
import ru.fenranor.lingo.content_download_job.source.DownloadProgressSource
import ru.fenranor.lingo.content_download_job.source.PreferencesDownloadIdSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class ContentDownloadJobUseCase @Inject constructor(private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
                                                    private val downloadContentSource: DownloadContentSource,
                                                    private val downloadProgressSource: DownloadProgressSource,
                                                    private val preferencesDownloadIdSource: PreferencesDownloadIdSource,
                                                    private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource) {


    fun downloadImagePack(): Observable<Int> {
        // zip pairs the first value of each source, so both must emit before anything happens, and
        // an error from either one is not caught by the reset handler below.
        return Observable.zip(checkContentUpdateUseCase.checkContentUpdate(),
                preferencesUpdatingStateSource.updatingState) { status, state -> status.status to state }
                .concatMap {
                    if (it.first > 0 && it.second == 1) {
                        return@concatMap preferencesUpdatingStateSource.setUpdatingState(2)
                                .concatMap { downloadContentSource.downloadContent() }
                                .concatMap { downloadId ->
                                    if(downloadId != -1L) {
                                        return@concatMap preferencesDownloadIdSource.setDownloadId(downloadId)
                                    } else {
                                        return@concatMap Observable.just(Unit)
                                    }
                                }
                                .observeOn(Schedulers.io())
                                .concatMap { preferencesDownloadIdSource.downloadId }
                                .concatMap { downloadId ->
                                    // poll the download progress every second as a percentage until it reaches 100
                                    Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                                        .concatMap { Observable.zip(downloadProgressSource.getTotalProgress(downloadId),
                                                downloadProgressSource.getCurrentProgress(downloadId)) {total, current -> total to current } }
                                        .onBackpressureDrop()
                                        .map { (((it.second.toFloat() * 100) / it.first.toFloat())).toInt() }
                                        .filter { it in 0..100}
                                        .takeWhile { it < 100 }
                                }
                                // on failure reset the updating state and the stored download id, then emit -1
                                .onErrorResumeNext(
                                        preferencesUpdatingStateSource.setUpdatingState(1)
                                        .flatMap { preferencesDownloadIdSource.setDownloadId(0L)}
                                        .map { -1 })

                    } else {
                        // This is the same -1 value that the error path emits.
                        return@concatMap Observable.just(-1)
                    }
                }
    }

}
