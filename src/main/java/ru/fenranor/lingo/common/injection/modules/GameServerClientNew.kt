/*
 * Binds GameServerClient to GameServerClientImpl, built once per app graph from GameServerModule's
 * socket options, its Gson and the shared event subject.
 */
package ru.fenranor.lingo.common.injection.modules

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import io.socket.client.IO

import javax.inject.Singleton

import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerClientImpl
import ru.fenranor.lingo.common.clients.GameServerResponse

import rx.subjects.PublishSubject

@Module
class GameServerClientNew {
    @Provides @Singleton
    fun provideGameServer(options: IO.Options, gson: Gson, subject: PublishSubject<GameServerResponse>): GameServerClient {
        return GameServerClientImpl(gson, options, subject)
    }
}
