/*
 * Implements RestUploadDataSource over the app's REST clients. Each method serializes its payload
 * to a JSON string, calls one endpoint and maps the reply. The rate, grades and sync uploads
 * discard the response body and emit Unit, so callers see only completion or an error. The lesson
 * upload wraps its single DTO in a list before serializing it and reduces the Result wrapper to
 * its user.
 */
package ru.fenranor.lingo.lesson_statistics_job.source

import ru.fenranor.lingo.Utils
import ru.fenranor.lingo.app.api.REST
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.game.game.GAME_REST
import ru.fenranor.lingo.game.game.model.Result
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.lesson_statistics_job.model.SaveLessonDTO

import rx.Observable

class ProvidedRestUploadDataSource : RestUploadDataSource {
    override fun uploadRate (userId: Long, balls: Int, timeStop: Int, hash: String, langId: Int): Observable<Unit> {
        return REST.getInstance().rate.uploadRate(userId, balls, timeStop, hash, langId).map { Unit }
    }

    override fun uploadLesson (userId: Long, dictId: Int, gameToken: String, dto: SaveLessonDTO): Observable<User?> {
        // Emits the user only for a successful response that carries data
        return (GAME_REST.getInstance().save_lessons(userId, dictId, gameToken, REST.getInstance().gson.toJson(arrayListOf(dto))) as Observable<Result<User?>>).map {
            if (it.status == 1 && it.data != null) it.data
            else null
        }
    }

    override fun uploadGrades (userId: Int, grades: List<Grades>): Observable<Unit> {
        // Grades are serialized with Utils.gson, while the lesson and sync uploads use the REST
        // instance's gson.
        return REST.getInstance().certificate.save_grades(userId, Utils.gson.toJson(grades)).map { Unit }
    }

    override fun uploadSync (userId: Long, syncs: List<Sync>): Observable<Unit> {
        return REST.getInstance().login.save_sync(userId, REST.getInstance().gson.toJson(syncs)).map { Unit }
    }
}
