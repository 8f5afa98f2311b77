/*
 * Dagger module binding ServerInviteTokenSource to an object whose two calls delegate directly to
 * the game server client's getToken and setToken, so no token is stored here.
 */
package ru.fenranor.lingo.common.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.GameServerClient

import rx.Observable

@Module
class ServerInviteTokenSourceImpl {
    @Provides
    fun provide(gameServerClient: GameServerClient): ServerInviteTokenSource =
        object : ServerInviteTokenSource {
            override fun getInviteToken(): Observable<String> = gameServerClient.getToken()

            override fun setInviteToken(inviteToken: String): Observable<Unit> = gameServerClient.setToken(inviteToken)
        }
}
