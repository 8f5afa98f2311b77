package ru.fenranor.lingo.lesson_statistics_job.source

import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO

import rx.Observable

/**
 * Sends the user's lesson results to the app's servers.
 */
interface RestUploadDataSource {
    fun uploadRate(userId: Long, balls: Int, timeStop: Int, hash: String, langId: Int): Observable<Unit>

    /** Emits the game user as the game server now has it, or null. */
    fun uploadLesson(userId: Long, dictId: Int, gameToken: String, dto: SaveLessonDTO): Observable<User?>

    /**
     * userId is Int here, unlike the Long the other calls take.
     */
    fun uploadGrades(userId: Int, grades: List<Grades>): Observable<Unit>

    /**
     * The marks go as given. MutateSyncSource puts them into the server's form.
     */
    fun uploadSync(userId: Long, syncs: List<Sync>): Observable<Unit>
}
