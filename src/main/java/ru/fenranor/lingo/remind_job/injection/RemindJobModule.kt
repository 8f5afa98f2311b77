package ru.fenranor.lingo.remind_job.injection

import dagger.Module

/**
 * The reminder jobs' module; their bindings come from the source modules.
 */
@Module
class RemindJobModule
