/*
 * Exposes the database's mark and grade writes as Observables; each write waits until subscription
 * and runs on whatever scheduler the caller chooses, since none is set here.
 */
package ru.fenranor.lingo.splash.source

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.api.server.Sync
import ru.fenranor.lingo.app.dao.Grades

import rx.Observable

class DefaultApplyDBSource : ApplyDBSource {

    override fun applyMarks(
        userId: Int,
        data: List<Sync>
    ): Observable<Unit> = Observable.fromCallable {
        DBIO.getInstance().applyMarks(userId, data)
    }

    override fun applyGrades(
        userId: Int,
        data: List<Grades>
    ): Observable<Unit> = Observable.fromCallable {
        DBIO.getInstance().applyGrades(userId, data)
    }
}
