/*
 * Declares the Dagger graph for the lesson types screen. It depends on AppComponent, so it can use
 * what AppComponent exposes, and it takes its bindings from the eight listed source modules. Its
 * ViewScope means bindings with that scope are created once per built component.
 */
package ru.fenranor.lingo.lesson_types.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_types.LessonTypesActivity
import ru.fenranor.lingo.lesson_types.source.GradeSourceImpl
import ru.fenranor.lingo.lesson_types.source.PlaylistInfoSourceImpl
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            PlaylistInfoSourceImpl::class,
            GradeSourceImpl::class,
            TestTimestampSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class
        ]
)
interface LessonTypesComponent {
    /**
     * Fills the activity's injectable members from this graph; call it before the activity reads
     * them.
     */
    fun inject(activity: LessonTypesActivity)
}
