/*
 * Looks up the current user, then reads the stored timestamp of the TEST scenario for the given
 * content and playlist.
 */
package ru.fenranor.lingo.lesson_types.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_types.source.TestTimestampSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class TestTimestampUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val testTimestampSource: TestTimestampSource
) {

    fun getTestTimestamp(content: LearnContent, playlistId: Long): Observable<Int> {
        return getDBUserUseCase.getUser().concatMap {
            // The user's _dictionary value is passed as the language id of the lookup, and the
            // user's id as the user id.
            testTimestampSource.getTimestamp(it._dictionary, it.id, content, playlistId, Scenarios.TEST)
        }
    }
}
