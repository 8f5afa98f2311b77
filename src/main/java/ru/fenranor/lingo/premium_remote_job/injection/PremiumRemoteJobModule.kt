/*
 * An empty Dagger module that contributes no bindings of its own.
 */
package ru.fenranor.lingo.premium_remote_job.injection

import dagger.Module

@Module
class PremiumRemoteJobModule
