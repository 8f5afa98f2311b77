/*
 * Runs one memorize game session as Rx chains over the injected sources, and keeps no game state
 * of its own. startGame clears the previous result and sets up a local game for the current user.
 * It then emits that game, runs a three-step countdown and builds the playlist, card modes and
 * slides. addAnswer records answers while the game is played. finishGame and resetGame both go
 * through endGame, which stamps the end time, works out wrongs, score and percents, stores them,
 * publishes the result and sends the score, and then each writes a loser token on the local game.
 */
package ru.fenranor.lingo.game_memorize

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.helpers.Helper
import ru.fenranor.lingo.game_memorize.model.MemorizeEndDTO
import ru.fenranor.lingo.game_memorize.model.MemorizeEventDTO
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSource
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSource
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSource
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSource
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSource
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSource
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSource
import ru.fenranor.lingo.game_play.source.GameResultSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable

/**
 * Each step is chained with concatMap, so a source call starts only after the previous one emits,
 * and an error from any source ends the chain (remote score sends excepted).
 */
@ViewScope
class GameMemorizeUseCase @Inject constructor(private val getDBUserUseCase: GetDBUserUseCase,
                                              private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
                                              private val preferencesUILanguageSource: PreferencesUILanguageSource,
                                              private val memorizeScoreRemoteSource: MemorizeScoreRemoteSource,
                                              private val memorizeScoreSource: MemorizeScoreSource,
                                              private val gameUserSource: GameUserSource,
                                              private val gameResultSource: GameResultSource,
                                              private val memorizeLocalGameSource: MemorizeLocalGameSource,
                                              private val memorizeAnswersSource: MemorizeAnswersSource,
                                              private val memorizeTimerSource: MemorizeTimerSource,
                                              private val memorizePlaylistSource: MemorizePlaylistSource,
                                              private val memorizeScenariosSequenceSource: MemorizeScenariosSequenceSource,
                                              private val memorizeSlidesSource: MemorizeSlidesSource,
                                              private val memorizeCardModesSource: MemorizeCardModesSource) {
    companion object {
        // Appended to the player's game token when the game ends without wrong answers
        const val VICTORY_TOKEN = "adsffdas"
    }

    // The end time is stored first, so the game read again later already carries it. The zip takes
    // the first wrongs, score and percents values together as one Triple.
    private fun endGame(learnContent: LearnContent): Observable<MemorizeEndDTO> {
        return memorizeLocalGameSource.updateEndTime(Helper.timestamp())
                .concatMap {
                    Observable.zip(memorizeAnswersSource.wrongs,
                            memorizeAnswersSource.score,
                            memorizeLocalGameSource.game
                                    .map {
                                        // The length of card_modes is passed to getPercents as the
                                        // count, so a game with a card_modes of length 3 asks for
                                        // getPercents(3). A game without card modes uses 1.
                                        if (it.card_modes != null) {
                                            it.card_modes!!.length
                                        } else {
                                            1
                                        }
                                    }
                                    .concatMap {
                                        memorizeAnswersSource.getPercents(it)
                                    },
                            { wrongs, score, percents -> Triple(wrongs, score, percents) })
                            .concatMap { result ->
                                memorizeLocalGameSource.updateScores(result.second)
                                        .concatMap {
                                            memorizeLocalGameSource.updatePercents(result.third)
                                        }
                                        .concatMap {
                                            memorizeLocalGameSource.game
                                        }
                                        .concatMap { game ->
                                            gameResultSource.setResult(game)
                                                    .concatMap {
                                                        // The score is queued and sent only after the result
                                                        // is set. The returned DTO uses the game read before
                                                        // this step, not a fresh copy.
                                                        saveScore(result.first, result.second, learnContent)
                                                    }
                                                    .map {
                                                        MemorizeEndDTO(
                                                                game = game,
                                                                wrongs = result.first,
                                                                score = result.second,
                                                                percents = result.third)
                                                    }
                                        }

                            }
                }
    }

    // Emits one Unit when done. With no user, nothing is queued or sent.
    private fun saveScore(wrongs: Int, score: Int, learnContent: LearnContent): Observable<Unit> {
        return gameUserSource.user
                .concatMap { user ->
                    if (user == null) {
                        Observable.just(Unit)
                    } else {
                        // The new request is queued locally first. Then every pending request,
                        // including ones left over from earlier failed sends, is sent in order.
                        // Each one is removed from the queue only when its remote save succeeds.
                        memorizeScoreSource.addRequest(user.user_id.toLong(), user.dict_language, user.game_token, wrongs, score, Helper.timestamp(), learnContent)
                                .concatMap { memorizeScoreSource.requests }
                                .concatMap { Observable.from(it) }
                                .concatMap { request ->
                                    memorizeScoreRemoteSource.saveScore(request)
                                            .concatMap { memorizeScoreSource.removeRequest(request) }
                                            .onErrorReturn { Unit }
                                }
                                .toList()
                                .map { Unit }
                    }
                }
    }

    // Answers are stored in memorizeAnswersSource, which endGame later reads for wrongs, score and
    // percents.
    fun addAnswer(answer: Answer): Observable<Unit> {
        return memorizeAnswersSource.addAnswer(answer)
    }

    // Expects game.users to be non-null with at least one entry, because the token is taken from
    // the first user.
    fun finishGame(learnContent: LearnContent): Observable<Unit> {
        return endGame(learnContent)
                .concatMap { result ->
                    if (result.wrongs == 0) {
                        // A game with 0 wrongs gets the token with VICTORY_TOKEN appended, while a
                        // game with 2 wrongs gets the plain token.
                        memorizeLocalGameSource.updateLooser(result.game.users!![0].game_token + VICTORY_TOKEN)
                    } else {
                        memorizeLocalGameSource.updateLooser(result.game.users!![0].game_token)
                    }
                }
    }

    // Does the same end-of-game work as finishGame, but always writes the plain token whatever the
    // number of wrongs.
    fun resetGame(learnContent: LearnContent): Observable<Unit> {
        return endGame(learnContent)
                .concatMap { result ->
                    memorizeLocalGameSource.updateLooser(result.game.users!![0].game_token)
                }
    }

    // Emits event 0 once the local game exists, then whatever memorizeTimerSource.tick emits for
    // each countdown step, then event 2 with the built playlist. It emits event -1 alone when
    // there is no user. Because of concatWith, tick must emit MemorizeEventDTO values too.
    fun startGame(content: LearnContent): Observable<MemorizeEventDTO> {
        return gameResultSource.clearResult()
                .concatMap {
                    // The user is read only after the old result is cleared, so a stale result
                    // cannot outlive the new game's setup.
                    gameUserSource.user
                }.concatMap { user ->
                    if (user != null) {
                        memorizeLocalGameSource.initGame(user, content)
                                .concatMap {
                                    memorizeLocalGameSource.game.map {
                                        // After this event, range(0, 3) waits one second before
                                        // each tick and calls tick(3), tick(2) and then tick(1).
                                        // The playlist work below subscribes only after those
                                        // roughly three seconds have passed.
                                        MemorizeEventDTO(
                                                event = 0,
                                                game = it)
                                    }
                                }
                                // countdown: one tick per second before the game starts
                                .concatWith(Observable.range(0, 3)
                                        .concatMap { tick ->
                                            Observable.timer(1000, TimeUnit.MILLISECONDS)
                                                    .concatMap { memorizeTimerSource.tick(3 - tick) }
                                        })
                                .concatWith(
                                        Observable.zip(getDBUserUseCase.getUser(),
                                                preferencesDictionaryLanguageSource.dictionaryId,
                                                preferencesUILanguageSource.languageId
                                        ) { dbUser, dictionaryId, languageId -> Triple(dbUser, dictionaryId.toLong(), languageId.toLong()) }
                                                .concatMap {
                                                    // The DB user, dictionary id and UI language id are
                                                    // zipped, with both ids converted to Long, before
                                                    // the playlist for this content is requested.
                                                    memorizePlaylistSource.getPlaylist(dbUser = it.first,
                                                            learnContent = content,
                                                            dictionary_language_id = it.second,
                                                            language_id = it.third)
                                                }
                                                .concatMap { playlistData ->

                                                    memorizeLocalGameSource.updateStartTime(Helper.timestamp())
                                                            .concatMap {
                                                                // The start time is stored after the countdown and
                                                                // playlist load, so the game time does not include
                                                                // loading. Scenarios then decide how many card-mode
                                                                // pairs are generated for the slide count.
                                                                memorizeScenariosSequenceSource.getSequence(content)
                                                            }
                                                            .concatMap { scenarios ->
                                                                memorizeCardModesSource.generateCardModePairs(playlistData.slides.size, scenarios.size)
                                                                        .concatMap { cardModePairs ->
                                                                            Observable.zip(memorizeSlidesSource.getSlides(playlistData, cardModePairs, scenarios),
                                                                                    memorizeCardModesSource.getModes(cardModePairs, scenarios),
                                                                                    { first, second -> Pair(first, second) }
                                                                            )
                                                                        }
                                                            }
                                                            .concatMap { result ->
                                                                memorizeLocalGameSource.updateCardModes(result.second)
                                                                        .doOnNext {
                                                                            // The playlistData object is changed in place, so
                                                                            // the emitted event carries the generated slides
                                                                            // rather than the ones the playlist was loaded with.
                                                                            playlistData.slides = result.first
                                                                        }
                                                            }.concatMap {
                                                                // The game is read again so the emitted event
                                                                // includes the card modes and start time written
                                                                // above.
                                                                memorizeLocalGameSource.game
                                                            }.map {
                                                                MemorizeEventDTO(
                                                                        event = 2,
                                                                        game = it,
                                                                        playlistData = playlistData)
                                                            }
                                                })
                    } else {
                        // No user means no game is set up and no countdown runs.
                        Observable.just(MemorizeEventDTO(
                                event = -1))
                    }
                }
    }
}
