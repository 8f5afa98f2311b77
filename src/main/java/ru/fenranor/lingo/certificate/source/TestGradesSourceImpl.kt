/*
 * Provides a TestGradesSource that reads the local greenDAO session. Each subscription to
 * getGrades runs the query again inside fromCallable, on the subscribing thread unless a scheduler
 * is given, and uses the user id current at that moment. When nothing matches, the result is an
 * empty list rather than an error.
 */
package ru.fenranor.lingo.certificate.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.Controller
import ru.fenranor.lingo.app.dao.DaoController
import ru.fenranor.lingo.app.dao.Grades
import ru.fenranor.lingo.app.dao.GradesDao
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class TestGradesSourceImpl {

    /**
     * TEST and BRAINSTORM grades of the controller's user, in every dictionary, as the profile
     * counts tests.
     */
    @Provides
    fun provide(): TestGradesSource = object : TestGradesSource {
        override fun getGrades(): Observable<List<Grades>> = Observable.fromCallable {
            DaoController.getInstance().daoSession.queryBuilder(Grades::class.java)
                .where(GradesDao.Properties._user.eq(Controller.getInstance().auth.userId),
                    GradesDao.Properties.Scenario.`in`(Scenarios.TEST.i, Scenarios.BRAINSTORM.i))
                .list()
        }
    }
}
