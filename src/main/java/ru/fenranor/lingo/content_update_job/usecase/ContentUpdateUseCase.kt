/*
 * Runs one content refresh as a single RxJava chain. It marks an updating state, asks
 * CheckContentUpdateUseCase whether new content exists and, if so, unpacks images from the given
 * Uri while fetching four JSON sets in parallel. It then writes them to the database, records the
 * timestamp and flags, and refreshes the lesson config. concatMap makes each step wait for the
 * previous one to emit. Every ending path, errors included, sets the updating state back to 1 and
 * emits a ContentUpdateDTO.
 */
package ru.fenranor.lingo.content_update_job.usecase

import android.net.Uri
import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.fenranor.lingo.app.api.JsonDataBase
import ru.fenranor.lingo.app.api.models.FullUpdate
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.model.ContentUpdateDTO
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSource
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSource
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSource
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSource
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSource
import ru.fenranor.lingo.splash.usecase.LessonConfigUseCase
import rx.Observable
import rx.functions.Func5
import rx.schedulers.Schedulers

/**
 * Holds only injected sources and no mutable fields, so each updateContent call builds its own
 * independent chain.
 */
@ViewScope
class ContentUpdateUseCase @Inject constructor(private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
                                               private val lessonConfigUseCase: LessonConfigUseCase,
                                               private val preferencesUpdateTimeSource: PreferencesUpdateTimeSource,
                                               private val preferencesUpdatedSource: PreferencesUpdatedSource,
                                               private val deleteImagesZipSource: DeleteImagesZipSource,
                                               private val unpackImagesSource: UnpackImagesSource,
                                               private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource,
                                               private val dbMakeUpdateSource: DBMakeUpdateSource,
                                               private val remoteGetPhrasesSource: RemoteGetPhrasesSource,
                                               private val remoteGetPlaylistsSource: RemoteGetPlaylistsSource,
                                               private val remoteGetSlidesSource: RemoteGetSlidesSource,
                                               private val remoteGetWordsSource: RemoteGetWordsSource) {

    /**
     * The Uri's path is read with !! inside a lambda, so a path-less Uri fails the chain and ends
     * in the error branch with ContentUpdateDTO(3) rather than throwing to the caller.
     */
    fun updateContent(uri: Uri): Observable<ContentUpdateDTO> {
        // State 3 is written before the check, so readers of this state see an update in progress
        // for the whole run.
        return preferencesUpdatingStateSource.setUpdatingState(3)
                .concatMap {
                    // The emitted model decides the branch below: status above 0 takes the full
                    // update, while 0 or negative takes the short path.
                    checkContentUpdateUseCase.checkContentUpdate()
                }
                .concatMap { updateStatusModel ->
                    if (updateStatusModel.status > 0) {
                        // zip waits for one item from each of the five sources, each subscribed on
                        // the io scheduler so they run concurrently. Every remote fetch gets a
                        // 30-second timeout and up to 3 resubscriptions (at most 4 attempts). An
                        // error left after retries fails the whole zip. The zip file is deleted
                        // only after unpacking emits, and the unpack result is passed through
                        // unchanged.
                        Observable.zip(
                                unpackImagesSource.unpackImages(uri)
                                        .concatMap { success ->
                                            deleteImagesZipSource.deleteImagesZip(uri.path!!).map { success }
                                        }.subscribeOn(Schedulers.io()),
                                remoteGetPlaylistsSource.getJson().timeout(30, TimeUnit.SECONDS).retry(3).subscribeOn(Schedulers.io()),
                                remoteGetSlidesSource.getJson().timeout(30, TimeUnit.SECONDS).retry(3).subscribeOn(Schedulers.io()),
                                remoteGetWordsSource.getJson().timeout(30, TimeUnit.SECONDS).retry(3).subscribeOn(Schedulers.io()),
                                remoteGetPhrasesSource.getJson().timeout(30, TimeUnit.SECONDS).retry(3).subscribeOn(Schedulers.io()),
                                Func5 { success: Boolean, playlists: JsonDataBase.PlaylistsJson, slides: JsonDataBase.SlidesJson,
                                        words: JsonDataBase.WordsJson, phrases: JsonDataBase.PhrasesJson ->
                                    success to FullUpdate(updateStatusModel.latest, playlists, slides, words, phrases)
                                }).observeOn(Schedulers.io())
                                .concatMap { pair ->
                                    dbMakeUpdateSource.update(pair.second)
                                            .concatMap {
                                                // The timestamp is saved only after the database
                                                // update emits, so a failed write leaves the stored
                                                // time unchanged.
                                                preferencesUpdateTimeSource.setUpdateTime(pair.second.timestamp)
                                            }
                                            .concatMap {
                                                // The state is reset to 1 before the updated flag is
                                                // set, both only after the time is stored.
                                                preferencesUpdatingStateSource.setUpdatingState(1)
                                            }.concatMap {
                                                preferencesUpdatedSource.setUpdated(true)
                                            }.map {
                                                // The result carries the unpack flag taken from the
                                                // zip, not the database outcome.
                                                ContentUpdateDTO(pair.first)
                                            }
                                }.concatMap {
                                    // The lesson config is refreshed after the new content is
                                    // stored. Its value is discarded and the DTO built above is
                                    // emitted instead.
                                    lessonConfigUseCase.refreshLessonConfig().map { _ -> it }
                                }
                    } else {
                        // No update is needed: the state is reset and ContentUpdateDTO(2) is
                        // emitted without touching images or the database.
                        preferencesUpdatingStateSource.setUpdatingState(1).map { ContentUpdateDTO(2) }
                    }
                }
                .onErrorResumeNext { t: Throwable ->
                    Log.e("ContentUpdateUseCase", "updateContent", t)
                    // Any error from earlier steps is logged and replaced by a normal emission, so
                    // subscribers never receive onError from this chain unless this reset itself
                    // fails.
                    preferencesUpdatingStateSource.setUpdatingState(1).map { ContentUpdateDTO(3) }
                }
    }
}
