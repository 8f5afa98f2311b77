/*
 * Links the repository to the player: playFile is built once from TTSPlayer and applied to each
 * file the repository emits.
 */
package ru.fenranor.lingo.common.usecase

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepository
import ru.fenranor.lingo.device.tts.TTSPlayer
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * Fetches (or reuses) the item's audio file and plays it.
 */
@ViewScope
class PlayTTSUseCase @Inject constructor(
        private val ttsRepository: TTSRepository,
        private val ttsPlayer: TTSPlayer
) {
    private val playFile = TTSPlayerPlayReference(ttsPlayer)

    /**
     * concatMap plays files one after another in emission order. A repository error skips playback
     * and reaches the subscriber.
     */
    fun play(slideId: Long, langCode: String, content: LearnContent): Observable<Unit> =
            ttsRepository.getFile(slideId, langCode, content)
                    .concatMap { playFile(it) }
}
