package ru.fenranor.lingo.lesson_slides_order.injection

import dagger.Module

/**
 * The slide order screen's module: it provides nothing of its own.
 */
@Module
class LessonSlidesOrderModule
