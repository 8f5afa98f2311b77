/*
 * Declares the graph behind the content update worker. Its sources check the server for newer
 * content, fetch the four content files, unpack and delete the image pack, rebuild the database,
 * refresh the lesson config and keep the update time, updated flag and updating state. Shared
 * clients come from AppComponent, and some sources are reused from the splash package alongside
 * this package's own.
 */
package ru.fenranor.lingo.content_update_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.ContentUpdateWorker
import ru.fenranor.lingo.content_update_job.source.DBMakeUpdateSourceImpl
import ru.fenranor.lingo.content_update_job.source.DeleteImagesZipSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetPhrasesSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetPlaylistsSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetSlidesSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteGetWordsSourceImpl
import ru.fenranor.lingo.content_update_job.source.UnpackImagesSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigLocalSourceImpl
import ru.fenranor.lingo.splash.source.LessonConfigRemoteSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUpdatedSourceImpl

/**
 * Only ContentUpdateModule needs a constructor argument, the context, so the builder must be given
 * it along with AppComponent; DaggerContentUpdateComponent creates the other modules itself.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            ContentUpdateModule::class,
            PreferencesUpdateTimeSourceImpl::class,
            PreferencesUpdatingStateSourceImpl::class,
            PreferencesUpdatedSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            RemoteCheckUpdateSourceImpl::class,
            RemoteGetPlaylistsSourceImpl::class,
            RemoteGetSlidesSourceImpl::class,
            RemoteGetWordsSourceImpl::class,
            RemoteGetPhrasesSourceImpl::class,
            UnpackImagesSourceImpl::class,
            DeleteImagesZipSourceImpl::class,
            DBMakeUpdateSourceImpl::class,
            LessonConfigLocalSourceImpl::class,
            LessonConfigRemoteSourceImpl::class
        ]
)
interface ContentUpdateComponent {
    /**
     * The single entry point: the worker receives a ContentUpdateUseCase built from all the
     * sources above.
     */
    fun inject(worker: ContentUpdateWorker)
}
