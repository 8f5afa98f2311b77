/*
 * Binds VideoListRemoteSource for Dagger with an object that passes each dictionary id and
 * language id straight to the REST singleton's getTV call.
 */
package ru.fenranor.lingo.video_dialog.source

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.api.REST

@Module
class VideoListRemoteSourceImpl {

    /**
     * The REST singleton's TV list.
     */
    @Provides
    fun provide(): VideoListRemoteSource = object : VideoListRemoteSource {
        override fun getVideoList(dictId: Int, langId: Int) = REST.getInstance().radioTv.getTV(dictId, langId)
    }
}
