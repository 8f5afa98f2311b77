/*
 * Saves a lesson statistic as three database writes run strictly in sequence: grades, then the
 * user statistic, then the stat record. Each step looks up users through getDBUserUseCase and
 * writes once per user emitted. The first and third steps fold their writes into one Unit with
 * toList, which emits even for zero users. updateUserStat does not fold its writes, so
 * updateSettings runs once per value it emits. If it emits none, the settings step is skipped.
 */
package ru.fenranor.lingo.lesson_statistics

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.model.Statistic
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSource
import ru.fenranor.lingo.lesson_statistics.source.DBStatSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable
import rx.schedulers.Schedulers

@ViewScope
class LessonStatisticsUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val dbGradeSource: DBGradeSource,
        private val dbStatSource: DBStatSource
) {
    /**
     * The toList().map { } pair waits for every user's grade write and then emits a single Unit.
     * This keeps the next step in saveData from running once per user.
     */
    private fun updateResults(statistic: Statistic): Observable<Unit>
            = getDBUserUseCase
            .getUser()
            .concatMap { dbGradeSource.saveLocalGrade(statistic.content, statistic.scenario, statistic.module, it, statistic.playlist, statistic.grade) }
            .toList()
            .map { }
            .observeOn(Schedulers.io())

    private fun updateSettings(statistic: Statistic): Observable<Unit>
            = getDBUserUseCase
            .getUser()
            .concatMap { dbStatSource.saveStat(statistic, it) }
            .toList()
            .map { }
            .observeOn(Schedulers.io())

    private fun updateUserStat(): Observable<Unit>
            = getDBUserUseCase
            .getUser()
            .concatMap { dbStatSource.updateUserStatistic(it) }
            .observeOn(Schedulers.io())

    /**
     * concatMap starts each step only after the previous one emits, so grades are stored before
     * the user statistic is recalculated.
     */
    fun saveData(statistic: Statistic): Observable<Unit>
            = updateResults(statistic)
            .concatMap { updateUserStat() }
            .concatMap { updateSettings(statistic) }
}
