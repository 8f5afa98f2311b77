package ru.fenranor.lingo.remind.injection

import android.content.Context

import dagger.Module

/**
 * The reminder screen's module; the screen's bindings come from the use case and the source
 * module.
 */
@Module
class RemindModule(context: Context)
