package ru.fenranor.lingo.common.injection.modules

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.fenranor.lingo.common.clients.GameServerClient
import ru.fenranor.lingo.common.clients.GameServerClientLegacy
import ru.fenranor.lingo.common.clients.GameServerResponse

import rx.subjects.PublishSubject

/**
 * The client over the old GameServer singleton (not used by AppComponent, which takes GameServerClientNew).
 */
@Module
class GameServerClientLeg {
    /**
     * Listing this module next to GameServerClientNew would bind GameServerClient twice, which
     * Dagger rejects.
     */
    @Provides @Singleton
    fun provideGameServer(subject: PublishSubject<GameServerResponse>): GameServerClient {
        return GameServerClientLegacy(subject)
    }
}
