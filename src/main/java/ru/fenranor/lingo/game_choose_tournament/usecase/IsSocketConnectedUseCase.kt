/*
 * Exposes the server client source's connection stream unchanged, and ViewScope shares one
 * instance per component.
 */
package ru.fenranor.lingo.game_choose_tournament.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSource

import rx.Observable

@ViewScope
class IsSocketConnectedUseCase @Inject constructor(
    private val serverClientSource: ServerClientSource
) {

    fun isSocketConnected(): Observable<Boolean> = serverClientSource.isConnected()
}
