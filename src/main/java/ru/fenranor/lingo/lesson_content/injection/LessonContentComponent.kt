/*
 * Dagger component for the lesson content fragment: AppComponent supplies the shared objects, and
 * inject fills the fragment's @Inject fields.
 */
package ru.fenranor.lingo.lesson_content.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_content.LessonContentFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [LessonContentModule::class])
interface LessonContentComponent {
    fun inject(fragment: LessonContentFragment)
}
