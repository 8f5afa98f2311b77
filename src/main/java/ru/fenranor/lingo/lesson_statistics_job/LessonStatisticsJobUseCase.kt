/*
 * Uploads locally stored learning data to the server and then sends the finished lesson.
 * uploadData runs four stages in strict order through concatMap. Grades, lesson stats and sync
 * settings are each read from the database, sent through RestUploadDataSource and written back or
 * timestamped. The last stage posts the SaveLessonDTO and may update the local game user from the
 * reply. The first three stages collapse their items with toList, so each emits one Unit when it
 * completes, and that lets the next concatMap fire even when nothing was pending.
 */
package ru.fenranor.lingo.lesson_statistics_job

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource
import ru.fenranor.lingo.lesson_statistics.source.DBSyncSource
import ru.fenranor.lingo.lesson_statistics.source.MutateGradeSource
import ru.fenranor.lingo.lesson_statistics.source.MutateSyncSource
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO
import ru.fenranor.lingo.lesson_statistics_job.source.RestUploadDataSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSyncTimeSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsJobUseCase
@Inject constructor(
    private val getDBUserUseCase:                GetDBUserUseCase,
    private val mutateGradeSource:               MutateGradeSource,
    private val mutateSyncSource:                MutateSyncSource,
    private val dbGradeSource:                   DBGradeSource,
    private val dbStatSource:                    DBStatSource,
    private val dbSyncSource:                    DBSyncSource,
    private val gameUserSource:                  GameUserSource,
    private val preferencesSyncTimeSource:       PreferencesSyncTimeSource,
    private val restUploadDataSource:            RestUploadDataSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource
) {
    // Each earlier stage swallows its own error and the next starts only after it, so one failed
    // upload never stops the later ones; an error from the lesson upload itself is passed on to
    // the caller. The order is grades, lesson stats, settings, then the lesson
    // itself.
    fun uploadData(dto: SaveLessonDTO): Observable<Unit> =
        uploadResults()
            .onErrorReturn {   }
            .concatMap { uploadLessonStat().onErrorReturn {  } }
            .concatMap { uploadSettings().onErrorReturn {  } }
            .concatMap { uploadLessonData(dto) }


    // Grades are fetched and validated for the current user and uploaded as one batch under the
    // user id converted to Int. Each grade then passes through onUploaded and is saved back. If
    // the batch upload fails, none of the per-grade saves run. getUser is subscribed a second time
    // for the upload call, and toList turns zero or many saved grades into a single Unit.
    private fun uploadResults(): Observable<Unit> =
        getDBUserUseCase.getUser()
            .concatMap { dbGradeSource.getGradesForUpload(it.id!!) }
            .concatMap { mutateGradeSource.validate(it) }
            .concatMap { gradeList ->
                getDBUserUseCase.getUser()
                    .concatMap { restUploadDataSource.uploadGrades(it.id.toInt(), gradeList!!) }
                    .map { gradeList }
            }
            .concatMap { Observable.from(it!!) }
            .concatMap { mutateGradeSource.onUploaded(it) }
            .concatMap { dbGradeSource.blindSaveGrade(it) }
            .toList()
            .map { Unit }
            .observeOn(Schedulers.io())

    // The sync time is stored only after every chunk uploads, so a failed chunk leaves all pending
    // syncs to be sent next time. Example: 25 syncs go out as chunks of 10, 10 and 5.
    private fun uploadSettings(): Observable<Unit> =
        getDBUserUseCase.getUser()
            .map { it.id }
            .concatMap { userId ->
                preferencesSyncTimeSource.getUserSyncTime(userId)
                    .concatMap { syncTime -> dbSyncSource.getSyncs(userId!!, syncTime!!) }
                    .concatMap { mutateSyncSource.mutate(it) }
                    // uploads are sent in chunks of at most 10 syncs
                    .concatMap { if (it.count() <= 10) Observable.just(it) else Observable.from(it.chunked(10)) }
                    .concatMap { restUploadDataSource.uploadSync(userId!!, it) }
                    .toList()
                    .concatMap { preferencesSyncTimeSource.setUserSyncTime(userId, (System.currentTimeMillis() / 1000).toInt()) }
            }
            .toList()
            .map {  }
            .observeOn(Schedulers.io())

    // Stats are uploaded one at a time, each sent with its user, score, stop time, hash and
    // language. A failure on one stat ends this stage: later stats stay unsent, while earlier ones
    // are already saved.
    private fun uploadLessonStat(): Observable<Unit> =
        dbStatSource.getStatForUpload()
            .concatMap { Observable.from(it) }
            .concatMap { stat ->
                restUploadDataSource.uploadRate(
                    stat.get_user(),
                    stat.balls,
                    stat.timeStop,
                    stat.hash(),
                    stat.get_language().toInt())
                    .doOnNext {
                        // The flag is set only after uploadRate emits, so the saved row marks only
                        // stats whose upload returned a reply.
                        stat.uploaded = 1
                    }
                    .concatMap { dbStatSource.saveLessonStat(stat) }
            }
            .toList()
            .map { Unit }
            .observeOn(Schedulers.io())

    // zip combines the user id, dictionary id and game token into one Triple for each set of
    // values. A null among them throws at the !! below, and that error reaches the caller of
    // uploadData.
    private fun uploadLessonData(dto: SaveLessonDTO): Observable<Unit> =
        Observable.zip(getDBUserUseCase.getUser().map { it.id }, preferencesDictionaryLanguageSource.getDictionaryId(), gameUserSource.getGameToken()){a, b, c -> Triple(a, b, c)}
            .concatMap { uploadInfo ->
                restUploadDataSource.uploadLesson(uploadInfo.first!!, uploadInfo.second!!, uploadInfo.third!!, dto)
                    .concatMap { user ->
                        when {
                            // The local game user is updated only when the reply has a game level
                            // and carries the same token that was sent. Otherwise Unit is emitted,
                            // so the stream still produces a value.
                            user?.game_level != null && user.game_token == uploadInfo.third -> gameUserSource.updateUser(user.game_level!!, user.total_score!!)
                            else -> Observable.just(Unit)
                        }
                    }
            }
}
