/*
 * Computes the lesson progress percentage by pairing the stored dictionary id with the database
 * user, then fetching that user's graded type count and the dictionary's total type count and
 * dividing them.
 */
package ru.fenranor.lingo.lesson_main.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable

@ViewScope
class LessonProgressUseCase @Inject constructor(
        private val dbUserUseCase: GetDBUserUseCase,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val lessonTypesCountSource: LessonTypesCountSource
) {

    // Percentage of graded lesson types for the current user and dictionary
    fun getProgress(): Observable<Float> {
        val dictionaryId = preferencesDictionaryLanguageSource.dictionaryId
        val user = dbUserUseCase.getUser()
        // Zip emits a pair only once both sources have emitted. In the destructured pair, first is
        // the dictionary id and second is the user id.
        return Observable.zip(dictionaryId, user) { dictId: Int, users: Users -> Pair(dictId.toLong(), users.id) }
                .concatMap { (first, second) ->
                    Observable.zip(lessonTypesCountSource.getGradedTypesCount(second, first),
                            lessonTypesCountSource.getTypesCount(first)) {
                        // 3 graded of 12 types gives 3 * 100f / 12 = 25.0. Float division means a
                        // total of 0 yields Infinity or NaN, not an exception.
                        gradedCount: Int, typesCount: Int -> gradedCount * 100f / typesCount }
                }
    }
}
