/*
 * Builds the video list for the stored dictionary and UI languages. It pairs the dictionary id
 * with the language id from the two preference sources and fetches the remote list for each pair.
 * It then flattens that list's data, keeps items whose languages_id equals the dictionary id, and
 * emits them as one list once the fetch completes.
 */
package ru.fenranor.lingo.video_dialog

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.radio_dialog.model.RadioVideoDTO
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSource
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSource
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSource

import rx.Observable

@ViewScope
class VideoDialogUseCase @Inject constructor(
        private val videoListRemoteSource: VideoListRemoteSource,
        private val preferencesDictionaryLanguageSource: PreferencesDictionaryLanguageSource,
        private val preferencesUILanguageSource: PreferencesUILanguageSource) {

    /**
     * zip waits until both sources have emitted before it forms a pair, and concatMap runs the
     * fetch for each pair in order, one at a time.
     */
    fun getRadioList(): Observable<List<RadioVideoDTO>> {
        return Observable.zip(
                preferencesDictionaryLanguageSource.dictionaryId,
                preferencesUILanguageSource.languageId,
                { dictId, langId -> Pair(dictId, langId) }
        ).concatMap { pair ->
            videoListRemoteSource.getVideoList(pair.first, pair.second)
                    .concatMap { Observable.from(it.data) }
                    // keep only videos in the dictionary language
                    .filter { it.languages_id == pair.first }
                    .toList()
        }
    }
}
