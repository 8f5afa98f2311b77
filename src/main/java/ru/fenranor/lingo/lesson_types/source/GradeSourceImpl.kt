/*
 * Dagger module for GradeSource whose provided object forwards each call unchanged to the DBIO
 * singleton's getGrade.
 */
package ru.fenranor.lingo.lesson_types.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

import rx.Observable

@Module
class GradeSourceImpl {

    /**
     * Unscoped, so each injection point asking for a GradeSource gets a new delegating object.
     */
    @Provides
    fun provide(): GradeSource = object : GradeSource {
        override fun getGrade(content: LearnContent, scenario: Scenarios, module: Int, user: Users, playlistId: Long): Observable<GradesEnum> =
                DBIO.getInstance().getGrade(content, scenario, module, user, playlistId)
    }
}
