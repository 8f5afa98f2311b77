/*
 * Serves the game profile screen: it reads settings, user and key data from the injected sources,
 * signs the player in to the game socket server, and turns server events into GameProfileServerDTO
 * values for the caller. connect() does most of the work. It first emits ALREADY_CONNECTED if the
 * socket is up, then maps every event from serverClientSource.connect(). An AUTH event runs
 * auth(), which sends a USER event built from the stored user and preferences. The server's USER
 * reply then saves the game token, attaches or clears the avatar and stores the new game user. All
 * state lives in the injected sources, so other code that uses those sources sees the same values.
 */
package ru.fenranor.lingo.game_profile.usecase

import android.util.Log
import io.socket.client.Ack
import io.socket.client.Manager
import io.socket.client.Socket
import javax.inject.Inject
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource
import ru.fenranor.lingo.common.source.ServerInviteTokenSource
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSource
import ru.fenranor.lingo.content_update_job.usecase.CheckContentUpdateUseCase
import ru.fenranor.lingo.game.game.AuthUser
import ru.fenranor.lingo.game.game.GameServer
import ru.fenranor.lingo.game.game.model.Statistic
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_play.source.GameConfigLocalSource
import ru.fenranor.lingo.game_profile.model.AuthDTO
import ru.fenranor.lingo.game_profile.model.GameProfileServerDTO
import ru.fenranor.lingo.game_profile.model.PlayDTO
import ru.fenranor.lingo.game_profile.source.AcknowledgeSource
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSource
import ru.fenranor.lingo.game_profile.source.GameStatisticSource
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSource
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSource
import ru.fenranor.lingo.game_profile.source.MoneyEngineSource
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSource
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSource
import ru.fenranor.lingo.select_language.source.GameUserSource
import ru.fenranor.lingo.sign_in.source.KeySource
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUserSource
import ru.fenranor.lingo.splash.usecase.GetDBUserUseCase
import ru.fenranor.lingo.upload_avatar.source.FileSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSource
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSource
import rx.Observable
import rx.schedulers.Schedulers

/**
 * Holds no state of its own beyond its constructor dependencies, which are created per view scope.
 * Every read and write goes through those sources.
 */
@ViewScope
class GameProfileUseCase @Inject constructor(
    private val getDBUserUseCase: GetDBUserUseCase,
    internal val clearAvatarUseCase: ClearAvatarUseCase,
    private val checkContentUpdateUseCase: CheckContentUpdateUseCase,
    internal val gameUserSource: GameUserSource,
    internal val gameStatisticSource: GameStatisticSource,
    private val preferencesUILanguageSource: PreferencesUILanguageSource,
    private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
    private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource,
    private val preferencesSocialNetworkSource: PreferencesSocialNetworkSource,
    internal val preferencesNoLoginGameTokenSource: PreferencesNoLoginGameTokenSource,
    private val preferencesUserSource: PreferencesUserSource,
    private val keySource: KeySource,
    private val acknowledgeSource: AcknowledgeSource,
    private val getRemoteUserNameSource: GetRemoteUserNameSource,
    private val serverClientSource: ServerClientSource,
    internal val serverInviteTokenSource: ServerInviteTokenSource,
    private val gameConfigRemoteSource: GameConfigRemoteSource,
    private val gameConfigLocalSource: GameConfigLocalSource,
    private val recentGamesRemoteSource: RecentGamesRemoteSource,
    private val moneyConfigRemoteSource: MoneyConfigRemoteSource,
    private val moneyEngineSource: MoneyEngineSource,
    private val preferencesUpdatingStateSource: PreferencesUpdatingStateSource,
    internal val preferencesAvatarUploadTimeSource: PreferencesAvatarUploadTimeSource,
    internal val preferencesAvatarLocalNameSource: PreferencesAvatarLocalNameSource,
    internal val fileSource: FileSource
) {

    // Forwards the stored dictionary name without change.
    fun getDictionary(): Observable<String> = preferencesDictionaryLanguageSource.getDictionaryName()

    // Zip waits for one value from each source. So each emitted pair is made from the n-th update
    // check and the n-th updating state. The first item is true only when the check's status is
    // above zero, so a status of 0 or less gives false.
    fun checkContentUpdate(): Observable<Pair<Boolean, Int>> {
        return Observable.zip(
            checkContentUpdateUseCase.checkContentUpdate().map { it.status > 0 },
            preferencesUpdatingStateSource.getUpdatingState(),
            { isNeedUpdate, state -> isNeedUpdate to state })
    }

    // A missing game user short-circuits to userPresent = false without asking the socket for its
    // connection state.
    fun play(): Observable<PlayDTO> {
        // When the user is present, online comes from the socket's current state. concatMap keeps
        // the emitted PlayDTOs in the same order as the user emissions.
        return gameUserSource.getUser().concatMap {
            if (it == null)
                Observable.just(
                    PlayDTO(
                        userPresent = false
                    )
                )
            else
                serverClientSource.isConnected().map { isConnected ->
                    PlayDTO(
                        userPresent = true,
                        online = isConnected
                    )
                }
        }
    }

    fun showProfile(): Observable<Pair<Int, Int>> {
        // Pairs the stored social network id with the stored user id, matching them one to one by
        // emission order.
        return Observable.zip(
            preferencesSocialNetworkSource.getSocialNetworkId(),
            preferencesUserSource.getUserId(),
            { socialNetworkId, userId -> socialNetworkId to userId })
    }

    fun getUserName(): Observable<String> {
        // The database user's id is converted with toInt() before being sent as the remote user
        // id.
        val userIDRes = getDBUserUseCase.getUser().map { it.id.toInt() }
        val keyRes = keySource.getKeys()
        val languageRes = preferencesUILanguageSource.getLanguageCode()

        // Nothing is sent until all three of user id, keys and language code have emitted. The
        // keys value is a pair whose two parts become separate arguments below.
        return Observable.zip(
            userIDRes,
            keyRes,
            languageRes,
            { dbUserId, keys, languageCode ->
                Triple(
                    dbUserId,
                    keys,
                    languageCode
                ) })
            .concatMap {
                val userId = it.first

                // Passes the user id, both key parts and the UI language code to the remote
                // lookup, and emits its names in request order.
                getRemoteUserNameSource.getUserName(
                    userId,
                    it.second.first, it.second.second, it.third
                )
            }
    }

    fun getRecentGames(): Observable<Int?> {
        // A null response or a response without data yields null rather than an error, so callers
        // must handle a missing count.
        return recentGamesRemoteSource.getGames().map {
            val gameData = it?.data
            gameData?.today_games
        }
    }

    fun auth(userName: String?, userAvatar: String?): Observable<Users> {
        // Collects the stored user, the no-login token, the language and dictionary ids and the
        // update flag into one AuthDTO. The update flag is sent as 1 when true and 0 when false.
        return Observable.zip(
            getDBUserUseCase.getUser(),
            preferencesNoLoginGameTokenSource.getToken(),
            preferencesUILanguageSource.getLanguageId(),
            preferencesDictionaryLanguageSource.getDictionaryId(),
            preferencesIsUpdatedSource.isUpdated(),
            { dbUser, token, langId, dictId, isUpdated ->
                AuthDTO(dbUser, token, langId, dictId, if (isUpdated) 1 else 0)
            }
        ).concatMap { data ->
            val authUserObservable = if (data.user.id.toInt() == -1 && data.noLoginToken == "")
                serverClientSource.send(GameServer.Event.USER, AuthUser(data.langId, data.dictId, data.isUpdated))
            else if (data.user.id.toInt() == -1)
                serverClientSource.send(GameServer.Event.USER, AuthUser(data.noLoginToken, data.langId, data.dictId, data.isUpdated))
            else
                serverClientSource.send(
                    GameServer.Event.USER,
                    AuthUser(
                        data.user.id.toInt(),
                        data.langId,
                        data.dictId,
                        userName,
                        userAvatar,
                        data.isUpdated
                    )
                )

            // The server's reply to the USER send is discarded, and the stored database user is
            // emitted instead.
            authUserObservable
                .map {
                    data.user
                }
        }
    }

    fun connect(userName: String?, userAvatar: String?): Observable<GameProfileServerDTO> {
        // The ALREADY_CONNECTED value, if any, comes first. concatWith then subscribes to the
        // event stream, so event DTOs follow it in order.
        return serverClientSource.isConnected()
            .concatMap { isConnected -> if (isConnected) Observable.just(GameProfileServerDTO("ALREADY_CONNECTED")) else Observable.empty() }
            .concatWith(
                serverClientSource.connect()
                    .concatMap { response ->
                        if (response.event != GameServer.Event.STATISTIC.toString()) {
                            // STATISTIC events are not logged, while every other event is logged
                            // with its name and the current time.
                            Log.d(
                                "socket",
                                "response - ${response.event}, args - , time - ${System.currentTimeMillis()}"
                            )
                        }
                        when (response.event) {
                            GameServer.Event.AUTH.toString() -> {
                                // A failed auth is turned into an empty stream. This keeps the
                                // socket event stream alive, but the AUTH event then emits
                                // nothing.
                                auth(userName, userAvatar)
                                    .map { GameProfileServerDTO(response.event) }
                                    .onErrorResumeNext(Observable.empty())
                            }
                            // Connection lifecycle events are passed through with only their event
                            // name.
                            Socket.EVENT_CONNECT_ERROR, Socket.EVENT_RECONNECT_ERROR,
                            Socket.EVENT_CONNECT, Socket.EVENT_RECONNECT,
                            Socket.EVENT_DISCONNECT -> Observable.just(GameProfileServerDTO(response.event))
                            // The first argument is parsed as the reconnect attempt number; a
                            // non-numeric value would throw here.
                            Manager.EVENT_RECONNECT_ATTEMPT -> Observable.just(
                                GameProfileServerDTO(
                                    response.event,
                                    onReconnectAttemptCount = response.args[0].toString().toInt()
                                )
                            )
                            // Zip combines three things: the parsed user after token and avatar
                            // handling, the game user stored before this event, and an
                            // acknowledgement of the server's ack (args[1]) with the value 1. The
                            // saved token is the user's game_token, or an empty string when it is
                            // null.
                            GameServer.Event.USER.toString() -> Observable.zip(
                                serverClientSource.transformContent(
                                    response.args[0].toString(),
                                    User.Callback::class.java
                                )
                                    .map { it.user }
                                    .concatMap { user ->
                                        preferencesNoLoginGameTokenSource.setToken(user.game_token ?: "")
                                            .concatMap {
                                                // A stored time of 0 means nothing is attached.
                                                // Otherwise, with an upload at time T, a check at T
                                                // plus 30 minutes attaches the file, and a check at
                                                // T plus 61 minutes clears the avatar. The window is
                                                // 60 * 60 * 1000, which is 3,600,000 ms.
                                                preferencesAvatarUploadTimeSource.getTime()
                                                    .concatMap {
                                                        // A local avatar file is kept for one hour after upload, then cleared
                                                        if (it == 0L) Observable.just(user)
                                                        else if (it + 60 * 60 * 1000 > System.currentTimeMillis())
                                                            // Loads the file under the stored local avatar name
                                                            // and sets it on the user before passing the user
                                                            // on.
                                                            preferencesAvatarLocalNameSource.getName().concatMap {
                                                                fileSource.getFile(it)
                                                            }.doOnNext {
                                                                user.avatarFile = it
                                                            }.map { user }
                                                        else
                                                            clearAvatarUseCase.clearAvatar()
                                                                .map { user }
                                                    }
                                            }
                                    },
                                gameUserSource.getUser(),
                                acknowledgeSource.acknowledge(
                                    response.args[1] as Ack,
                                    1
                                ),
                                { user, previousUser, _ ->  user to previousUser })
                                .concatMap {
                                    // The previous user was read inside the zip, before this save.
                                    // So curUser holds the old user and newUser holds the one just
                                    // stored.
                                    gameUserSource.setUser(it.first).map { _ ->
                                        GameProfileServerDTO(response.event, newUser = it.first, curUser = it.second)
                                    }
                                }
                            // The statistic is parsed, written through gameStatisticSource on the
                            // io scheduler, and then emitted unchanged inside the DTO.
                            GameServer.Event.STATISTIC.toString() -> serverClientSource.transformContent(
                                response.args[0].toString(),
                                Statistic::class.java
                            )
                                .concatMap {
                                    gameStatisticSource.setStatistic(it, Schedulers.io())
                                        .map { _ -> it }
                                }
                                .map { GameProfileServerDTO(response.event, statistic = it) }
                            // The inviting user's game token is stored as the invite token. The
                            // server's ack is handed to the caller, or null if args[1] is not an
                            // Ack, so the caller can answer later through acknowledge().
                            GameServer.Event.INVITE.toString() ->
                                serverClientSource.transformContent(response.args[0].toString(), User::class.java)
                                    .concatMap {
                                        serverInviteTokenSource.setInviteToken(it.game_token).map { _ -> it }
                                    }
                                    .map { GameProfileServerDTO(response.event, inviteUser = it, ack = response.args[1] as? Ack) }
                            else -> Observable.just(GameProfileServerDTO(""))
                        }
                    }
            )
    }

    // Closes the socket through the client source.
    fun disconnect(): Observable<Unit> = serverClientSource.disconnect()

    // Forwards the arguments to the acknowledge source, spreading them so they are not wrapped in
    // an extra array.
    fun acknowledge(
        ack: Ack,
        vararg args: Any
    ): Observable<Unit> = acknowledgeSource.acknowledge(ack, *args)

    fun updateConfig(): Observable<Unit> {
        // Only a response with data overwrites the local game config. A null response or missing
        // data emits Unit and leaves the stored config unchanged.
        return gameConfigRemoteSource.getConfig().concatMap {
            if (it?.data != null) {
                gameConfigLocalSource.setConfig(it.data!!)
            } else Observable.just(Unit)
        }
    }

    fun updateMoneyConfig(): Observable<Boolean> {
        // The money config is requested for the current UI language id.
        return preferencesUILanguageSource.getLanguageId().concatMap {
            moneyConfigRemoteSource.getConfig(it)
        }
            .concatMap {
                // Emits false when the response or its data is missing. Otherwise it stores
                // moneyConfig in the money engine and emits true once that is done.
                if (it?.data == null) Observable.just(false)
                else moneyEngineSource.setConfig(it.data!!.moneyConfig).map { true }
            }
    }

}
