package ru.fenranor.lingo.video_dialog.source

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse

import rx.Observable

/**
 * Video streams the server lists for a dictionary language and a UI language.
 */
interface VideoListRemoteSource {
    /**
     * dictId comes before langId. Swapping the two still compiles.
     */
    fun getVideoList(dictId: Int, langId: Int): Observable<RadioVideoResponse>
}
