/*
 * Adapts a TTSPlayer into a function from a file to the Observable returned by play.
 */
package ru.fenranor.lingo.common.usecase

import java.io.File

import ru.fenranor.lingo.device.tts.TTSPlayer

import rx.Observable

internal class TTSPlayerPlayReference(private val player: TTSPlayer) : (File) -> Observable<Unit> {

    override fun invoke(file: File): Observable<Unit> = player.play(file)
}
