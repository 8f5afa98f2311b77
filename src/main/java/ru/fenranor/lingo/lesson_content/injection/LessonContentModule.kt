package ru.fenranor.lingo.lesson_content.injection

import dagger.Module

/**
 * The lesson content fragment's module: it provides nothing (its children build their own graphs).
 */
@Module
class LessonContentModule
