/*
 * Dagger module binding ServerClientSource to ServerClientSourceImplProvide over the game server
 * client and Gson, with a new instance per injection.
 */
package ru.fenranor.lingo.common.source

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.GameServerClient

@Module
class ServerClientSourceImpl {
    @Provides
    fun provide(gameServerClient: GameServerClient, gson: Gson): ServerClientSource =
        ServerClientSourceImplProvide(gameServerClient, gson)
}
