/*
 * Dagger graph for the lesson result screen: it draws app-wide bindings from AppComponent and
 * joins the screen's own module with the grade, stat, language, user, test timestamp and
 * preference source modules, all injected into LessonStatisticActivity.
 */
package ru.fenranor.lingo.lesson_statistics.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics.LessonStatisticActivity
import ru.fenranor.lingo.lesson_statistics.source.DBGradeSourceImpl
import ru.fenranor.lingo.lesson_statistics.source.DBStatSourceImpl
import ru.fenranor.lingo.lesson_types.source.TestTimestampSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * LessonStatisticsModule's constructor takes an Activity, so Dagger cannot create it on its own
 * and the builder must be given an instance before build().
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            LessonStatisticsModule::class,
            DBGradeSourceImpl::class,
            DBStatSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class,
            TestTimestampSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class
        ]
)
interface LessonStatisticsComponent {
    fun inject(activity: LessonStatisticActivity)
}
