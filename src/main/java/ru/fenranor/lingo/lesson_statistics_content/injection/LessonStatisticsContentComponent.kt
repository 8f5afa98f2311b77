/*
 * Dagger graph for the result content fragment: bindings from AppComponent plus the dictionary
 * language and languages database source modules, injected into LessonStatisticContentFragment
 * under ViewScope.
 */
package ru.fenranor.lingo.lesson_statistics_content.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_statistics_content.LessonStatisticContentFragment
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [LessonStatisticsContentModule::class, PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class]
)
interface LessonStatisticsContentComponent {
    fun inject(fragment: LessonStatisticContentFragment)
}
