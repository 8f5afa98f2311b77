/*
 * Dagger component for the repeat test dialog: AppComponent supplies shared objects,
 * LessonRepeatTestModule adds none, and inject fills the dialog's fields.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_repeat_test_dialog.LessonRepeatTestDialog

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [LessonRepeatTestModule::class])
interface LessonRepeatTestComponent {
    fun inject(dialog: LessonRepeatTestDialog)
}
