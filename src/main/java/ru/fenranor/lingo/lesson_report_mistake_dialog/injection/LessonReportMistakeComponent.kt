/*
 * Dagger component for the report mistake dialog: AppComponent supplies the shared objects and
 * inject fills the dialog's @Inject fields.
 */
package ru.fenranor.lingo.lesson_report_mistake_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_report_mistake_dialog.LessonReportMistakeDialog

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [LessonReportMistakeModule::class])
interface LessonReportMistakeComponent {
    fun inject(dialog: LessonReportMistakeDialog)
}
