package ru.fenranor.lingo.lesson_report_thanks_dialog.injection

import dagger.Module

/**
 * The dialog's module: it provides nothing of its own.
 */
@Module
class LessonReportThanksModule
