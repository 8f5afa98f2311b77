/*
 * Dagger component for the report thanks dialog: AppComponent supplies the shared objects and
 * inject fills the dialog's @Inject fields.
 */
package ru.fenranor.lingo.lesson_report_thanks_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.lesson_report_thanks_dialog.LessonReportThanksDialog

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [LessonReportThanksModule::class])
interface LessonReportThanksComponent {
    fun inject(dialog: LessonReportThanksDialog)
}
