/*
 * Provides an AcknowledgeSource whose acknowledge defers calling the socket.io Ack with its
 * arguments until the returned Observable is subscribed, then emits Unit.
 */
package ru.fenranor.lingo.game_profile.source

import dagger.Module
import dagger.Provides

import io.socket.client.Ack

import rx.Observable

@Module
class AcknowledgeSourceImpl {

    @Provides
    fun provide(): AcknowledgeSource = object : AcknowledgeSource {
        override fun acknowledge(ack: Ack, vararg args: Any): Observable<Unit> =
            Observable.fromCallable { ack.call(*args) }
    }
}
