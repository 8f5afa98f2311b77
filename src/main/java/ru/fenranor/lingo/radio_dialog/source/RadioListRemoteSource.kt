package ru.fenranor.lingo.radio_dialog.source

import ru.fenranor.lingo.radio_dialog.model.RadioVideoResponse

import rx.Observable

/**
 * Radio stations the server lists for a dictionary language and a UI language.
 */
interface RadioListRemoteSource {
    /**
     * One server reply with the station list for both language ids.
     */
    fun getRadioList(dictId: Int, langId: Int): Observable<RadioVideoResponse>
}
