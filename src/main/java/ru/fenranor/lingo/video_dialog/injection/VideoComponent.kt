/*
 * Builds the video dialog's dependency graph within ViewScope: it draws on what AppComponent
 * exposes and joins the VideoModule adapter with the video-list, UI-language, dictionary-language
 * and database-language sources, each bound by its own module class.
 */
package ru.fenranor.lingo.video_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.video_dialog.VideoDialog
import ru.fenranor.lingo.video_dialog.source.VideoListRemoteSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [VideoModule::class, VideoListRemoteSourceImpl::class,
    PreferencesUILanguageSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class])
interface VideoComponent {
    fun inject(videoDialog: VideoDialog)
}
