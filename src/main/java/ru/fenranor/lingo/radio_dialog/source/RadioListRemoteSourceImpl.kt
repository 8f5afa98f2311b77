/*
 * Dagger module that binds RadioListRemoteSource to an object forwarding each radio-list request,
 * with its dictionary and language ids, to the REST singleton's radioTv client.
 */
package ru.fenranor.lingo.radio_dialog.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.REST

@Module
class RadioListRemoteSourceImpl {

    /**
     * The REST singleton's radio list.
     */
    @Provides
    fun provide(): RadioListRemoteSource = object : RadioListRemoteSource {
        override fun getRadioList(dictId: Int, langId: Int) = REST.getInstance().radioTv.getRadio(dictId, langId)
    }
}
