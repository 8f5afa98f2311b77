/*
 * Turns raw game-server events into GamePlayServerDTO items for the play screen, and sends the
 * invite and ready events. connect() takes each response from the server connection and branches
 * on its event name. It parses the payload in the first argument and, for some events, joins it
 * with the game user, stored preferences or the saved invite token. FINISH also stores the game
 * result and the playlist status before it emits. sendReadyEvent clears the stored result before
 * READY goes out, so a new round does not start with the last round's result.
 */
package ru.fenranor.lingo.game_play.usecase

import javax.inject.Inject
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.common.source.ServerInviteTokenSource
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Answer
import ru.fenranor.lingo.game.game.model.Game
import ru.fenranor.lingo.game.game.model.Ready
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.model.GamePlayServerDTO
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource
import ru.fenranor.lingo.game_play.source.GameResultSource
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSource
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import rx.Observable

/**
 * Marked ViewScope, so within one view scope every injection of this class shares a single
 * instance.
 */
@ViewScope
class GamePlayUseCase @Inject constructor(
        private val getDBUserUseCase: GetDBUserUseCase,
        private val sendServerEventUseCase: SendServerEventUseCase,
        private val serverClientSource: ServerClientSource,
        private val gameUserSource: GameUserSource,
        private val serverInviteTokenSource: ServerInviteTokenSource,
        private val gameConfigLocalSource: GameConfigLocalSource,
        private val gameResultSource: GameResultSource,
        private val playListGameStatusSource: PlayListGameStatusSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource) {

    /**
     * Passes the connection state straight through from the server client source.
     */
    fun checkConnected(): Observable<Boolean> = serverClientSource.isConnected()

    /**
     * concatMap handles responses one at a time: the inner stream for one event must complete
     * before the next event is mapped, so a slow FINISH chain holds back later events but keeps
     * them in order. Each handled event reads its payload from args[0].
     */
    fun connect(): Observable<GamePlayServerDTO> = serverClientSource.connect()
            .concatMap { response ->
                when (response.event) {
                    // Only the game field of the parsed small callback is kept, as the DTO's
                    // timer.
                    GameServer.Event.TIMER.toString() ->
                        serverClientSource.transformContent(response.args[0].toString(), Game.CallbackSmall::class.java)
                                .map {
                                    GamePlayServerDTO(
                                            event = response.event,
                                            timer = it.game
                                    )
                                }
                    // zip waits until both the parsed callback and the game user have emitted. It
                    // then pairs them so that normalizeGame can adjust the game for this user.
                    GameServer.Event.READY.toString() ->
                        Observable.zip(
                                serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java),
                                gameUserSource.getUser(),
                                { timer, user -> Pair(timer.game, user) }
                        )
                                .concatMap { serverClientSource.normalizeGame(it.first, it.second) }
                                .map {
                                    GamePlayServerDTO(
                                            event = response.event,
                                            ready = it
                                    )
                                }
                    // Normalizes the game the same way as READY, then attaches the playlist data
                    // built from that game and the stored dictionary and UI language ids.
                    GameServer.Event.GAME.toString() ->
                        Observable.zip(
                                serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java),
                                gameUserSource.getUser(),
                                { timer, user -> Pair(timer.game, user) }
                        )
                                .concatMap { serverClientSource.normalizeGame(it.first, it.second) }
                                .concatMap { game ->
                                    val dictionaryId = preferencesDictionaryLanguageSource.getDictionaryId()
                                    // The two id sources are read as observables; neither value is
                                    // used until the zip below has both.
                                    val languageId = preferencesUILanguageSource.getLanguageId()
                                    // The ids are converted with toInt here, while the FINISH
                                    // branch converts the dictionary id with toLong.
                                    Observable.zip(dictionaryId, languageId, { dictionaryId1, languageId1 ->
                                        DBIO.PlaylistData(game, dictionaryId1.toInt(), languageId1.toInt())
                                    })
                                            .map {
                                                GamePlayServerDTO(
                                                        event = response.event,
                                                        game = game,
                                                        playlistData = it
                                                )
                                            }
                                }
                    // RESET needs no payload, so no parsing or user lookup happens and only the
                    // event name is forwarded.
                    GameServer.Event.RESET.toString() -> Observable.just(
                                GamePlayServerDTO(response.event)
                        )
                    // ANSWER is parsed as Answer.Callback, and its game field becomes the DTO's
                    // answer.
                    GameServer.Event.ANSWER.toString() ->
                        serverClientSource.transformContent(response.args[0].toString(), Answer.Callback::class.java)
                                .map {
                                    GamePlayServerDTO(
                                            event = response.event,
                                            answer = it.game
                                    )
                                }
                    // FINISH saves the normalized game as the result first, then records the
                    // playlist status. The history DTO is emitted only after both writes have
                    // emitted, and it is not emitted if either write fails.
                    GameServer.Event.FINISH.toString() ->
                        Observable.zip(
                                serverClientSource.transformContent(response.args[0].toString(), Game.Callback::class.java),
                                gameUserSource.getUser(),
                                { timer, user -> Pair(timer.game, user) }
                        )
                                .concatMap { serverClientSource.normalizeGame(it.first, it.second) }
                                .concatMap { game ->
                                    gameResultSource.setResult(game)
                                            .concatMap {
                                                // Only the id of the database user is needed for the
                                                // status write.
                                                val user = getDBUserUseCase.getUser().map { it.id }
                                                val dictionaryId = preferencesDictionaryLanguageSource.getDictionaryId()
                                                // The user id and the dictionary id, as a Long, are
                                                // paired to become the first two arguments of
                                                // setStatus.
                                                Observable.zip(user, dictionaryId, { user, dictionaryId -> Pair(user, dictionaryId.toLong()) })
                                            }
                                            .concatMap { playListGameStatusSource.setStatus(it.first, it.second, game) }
                                            .map {
                                                GamePlayServerDTO(
                                                        event = response.event,
                                                        gameHistory = game
                                                )
                                            }
                                }
                    // Pairs the token from the event with the invite token saved by
                    // sendInviteToken, so the decline can be matched to this client's own invite.
                    GameServer.Event.DECLINE_INVITE.toString() ->
                        Observable.zip(
                                serverClientSource.transformContent(response.args[0].toString(), User.Token::class.java),
                                serverInviteTokenSource.getInviteToken(),
                                { token, savedToken -> Pair(token, savedToken) }
                        )
                                .map {
                                    // When the tokens match, the DTO carries the saved token.
                                    // Otherwise an item with an empty event name is still emitted
                                    // instead of being dropped, so the decline event is not
                                    // reported for someone else's invite.
                                    if (it.first.game_token == it.second)
                                        GamePlayServerDTO(
                                                event = response.event,
                                                inviteToken = it.second
                                        )
                                    else GamePlayServerDTO("")
                                }
                    else -> Observable.just(GamePlayServerDTO(response.event))
                }
            }

    /**
     * The token is saved only after the INVITE send emits, so a failed send leaves the saved token
     * unchanged.
     */
    fun sendInviteToken(inviteToken: String): Observable<Unit> = serverClientSource.send(
            event = GameServer.Event.INVITE,
            content = User.Token(inviteToken)
    )
            .concatMap { serverInviteTokenSource.setInviteToken(inviteToken) }

    /**
     * Steps run in order: clear the stored result, read game_start_timeout, which defaults to 5,
     * then send READY with the tournament flag as 1 or 0. The timeout is multiplied by 1000 before
     * it is passed on, so the default 5 becomes 5000.
     */
    fun sendReadyEvent(content: LearnContent, playlistId: Int, tournament: Boolean): Observable<Unit> = gameResultSource.clearResult()
            .concatMap { gameConfigLocalSource.getInt("game_start_timeout", 5)}
            .concatMap { sendServerEventUseCase.sendEvent(GameServer.Event.READY, Ready(content, playlistId, if (tournament) 1 else 0), it.toLong() * 1000) }
}
