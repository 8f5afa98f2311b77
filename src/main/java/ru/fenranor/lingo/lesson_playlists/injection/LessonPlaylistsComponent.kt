/*
 * Dagger component for the playlists activity: AppComponent supplies shared objects, and the
 * listed modules supply the category name and playlist sources, the content update time
 * preference, the UI and dictionary languages and the user. inject fills the activity's @Inject
 * fields; @ViewScope bindings last as long as this component instance.
 */
package ru.fenranor.lingo.lesson_playlists.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity
import ru.fenranor.lingo.lesson_playlists.source.CategoryNameSourceImpl
import ru.fenranor.lingo.lesson_playlists.source.PlaylistsSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            LessonPlaylistsModule::class,
            CategoryNameSourceImpl::class,
            PlaylistsSourceImpl::class,
            PreferencesUpdateTimeSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class
        ]
)
interface LessonPlaylistsComponent {
    fun inject(activity: LessonPlaylistsActivity)
}
