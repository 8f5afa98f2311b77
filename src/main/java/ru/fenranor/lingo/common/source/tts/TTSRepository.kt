package ru.fenranor.lingo.common.source.tts

import java.io.File

import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * The spoken form of an item as an audio file on this device.
 */
interface TTSRepository {
    /**
     * slideId, langCode and content together pick the audio file.
     */
    fun getFile(slideId: Long, langCode: String, content: LearnContent): Observable<File>
}
