/*
 * Dagger component for the lesson screen activity: AppComponent supplies shared objects, and the
 * listed modules supply sources for slides, the user, the lesson start time, the dictionary and UI
 * languages, the slide order preference and the lesson type counts. inject fills the activity's
 * @Inject fields; @ViewScope bindings live as long as this component instance.
 */
package ru.fenranor.lingo.lesson_main.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_main.LessonMainActivity
import ru.fenranor.lingo.lesson_main.source.DBSlidesSourceImpl
import ru.fenranor.lingo.lesson_main.source.LessonTimeSourceImpl
import ru.fenranor.lingo.lesson_main.source.LessonTypesCountSourceImpl
import ru.fenranor.lingo.lesson_slides_order.source.PreferencesSlidesOrderSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            LessonMainModule::class,
            DBSlidesSourceImpl::class,
            DBUserSourceImpl::class,
            LessonTimeSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesSlidesOrderSourceImpl::class,
            DBLanguagesSourceImpl::class,
            LessonTypesCountSourceImpl::class
        ]
)
interface LessonMainComponent {
    fun inject(activity: LessonMainActivity)
}
