/*
 * Dagger component that builds the lesson categories fragment's graph: AppComponent supplies
 * shared objects, the listed modules supply the adapter and the sources for categories, playlist
 * counts, languages and the user, and inject fills the fragment's @Inject fields.
 */
package ru.fenranor.lingo.lesson_categories.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl
import ru.fenranor.lingo.lesson_categories.LessonCategoriesFragment
import ru.fenranor.lingo.lesson_categories.source.CategoryPlaylistCountSourceImpl
import ru.fenranor.lingo.lesson_categories.source.DBLessonCategoriesGetSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            LessonCategoriesModule::class,
            DBLessonCategoriesGetSourceImpl::class,
            CategoryPlaylistCountSourceImpl::class,
            LessonCategoriesContentSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class
        ]
)
interface LessonCategoriesComponent {
    fun inject(fragment: LessonCategoriesFragment)
}
