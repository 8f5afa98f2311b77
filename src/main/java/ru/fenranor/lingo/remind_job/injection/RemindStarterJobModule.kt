package ru.fenranor.lingo.remind_job.injection

import dagger.Module

/**
 * The reminder starter needs no bindings of its own.
 */
@Module
class RemindStarterJobModule
