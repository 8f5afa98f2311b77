/*
 * Provides nothing, so the dialog's injections come from AppComponent or from @Inject
 * constructors.
 */
package ru.fenranor.lingo.lesson_repeat_test_dialog.injection

import dagger.Module

@Module
class LessonRepeatTestModule
