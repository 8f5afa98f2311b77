package ru.fenranor.lingo.lesson_statistics_content.injection

import dagger.Module

/**
 * The result content's module: it provides nothing of its own.
 */
@Module
class LessonStatisticsContentModule
