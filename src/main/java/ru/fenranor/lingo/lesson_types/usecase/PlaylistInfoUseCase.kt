/*
 * Gathers everything a playlist screen needs. It reads the UI language id, the dictionary id and
 * the current user, loads the playlist with them, then collects its grades. getPlayListInfo drives
 * the flow and calls the other two methods. getBrainstormGrades fetches one grade per brainstorm
 * round, and getMainGrades fetches one grade for each of seven fixed scenarios. Both results are
 * zipped into a PlaylistInfoDTO.
 */
package ru.fenranor.lingo.lesson_types.usecase

import java.util.HashMap

import javax.inject.Inject

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_types.model.PlaylistInfoDTO
import ru.fenranor.lingo.lesson_types.source.GradeSource
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSource
import ru.fenranor.lingo.model.GradesEnum
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase

import rx.Observable

@ViewScope
class PlaylistInfoUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val preferencesUILanguageSource: PreferencesUILanguageSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val playlistInfoSource: PlaylistInfoSource,
        private val gradeSource: GradeSource
) {

    /**
     * Emits one list with the grades of rounds 1 to count, in round order. concatMap subscribes to
     * each grade source only after the previous one completes. A count of 0 gives an empty list,
     * and a negative count makes range throw.
     */
    internal fun getBrainstormGrades(content: LearnContent, user: Users, count: Int, playlistId: Long): Observable<MutableList<GradesEnum>> {
        return Observable.range(0, count).concatMap {
            // Rounds are numbered from 1, so range index 0 asks for round 1.
            gradeSource.getGrade(content, Scenarios.BRAINSTORM, it + 1, user, playlistId)
        }.toList()
    }

    /**
     * Every main scenario is requested with round 0. zip builds the map only once all seven
     * sources have emitted, so if any source completes empty, no map is emitted.
     */
    internal fun getMainGrades(content: LearnContent, user: Users, playlistId: Long): Observable<Map<Scenarios, GradesEnum>> {
        return Observable.zip(
                gradeSource.getGrade(content, Scenarios.TRUE_FALSE, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.SELECT_CARD_4_OTHER_LANG, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.SELECT_TRANSLATION_YOU_LANG, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.WRITING, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.LISTENING_CHOOSE, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.LISTENING_WRITE_THE_WORD, 0, user, playlistId),
                gradeSource.getGrade(content, Scenarios.TEST, 0, user, playlistId),
                { trueFalse, selectCard, selectTransl, writing, chooseListening,
                  writing2Listening, test ->
                    HashMap<Scenarios, GradesEnum>().apply {
                        put(Scenarios.TRUE_FALSE, trueFalse)
                        put(Scenarios.SELECT_CARD_4_OTHER_LANG, selectCard)
                        put(Scenarios.SELECT_TRANSLATION_YOU_LANG, selectTransl)
                        put(Scenarios.WRITING, writing)
                        put(Scenarios.LISTENING_CHOOSE, chooseListening)
                        put(Scenarios.LISTENING_WRITE_THE_WORD, writing2Listening)
                        put(Scenarios.TEST, test)
                    }
                }
        )
    }

    fun getPlayListInfo(content: LearnContent, playlistId: Long): Observable<PlaylistInfoDTO> {
        // The triple holds the UI language id first, the dictionary id second and the user third.
        // The playlist source below takes the dictionary id before the language id.
        return Observable.zip(
                preferencesUILanguageSource.languageId,
                preferencesDictionaryLanguageSource.dictionaryId,
                getDBUserUseCase.getUser(),
                { languageId, dictionaryId, user ->
                    Triple<Int, Int, Users>(languageId, dictionaryId, user)
                }
        ).concatMap { lang ->
            playlistInfoSource.getPlayListInfo(content, playlistId, lang.second, lang.first).concatMap {
                // For 9 slides: 9 / 4 = 2, and the remainder of 1 adds 1, giving 3 rounds. For 8
                // slides the result is 2, and with no slides it is 0, which yields an empty list.
                Observable.zip(
                        // one brainstorm round per four slides, rounded up
                        getBrainstormGrades(content, lang.third,
                                it.slides.size / 4 + if (it.slides.size % 4 != 0)
                                    1 else 0, playlistId ),
                        getMainGrades(content, lang.third, playlistId),
                        { brainstormGrades, mainGrades ->
                            PlaylistInfoDTO(it, brainstormGrades, mainGrades)
                        }
                )
            }
        }
    }
}
