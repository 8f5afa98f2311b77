/*
 * Dagger component in view scope that injects RemindJobWorker, giving its use case the reminder
 * preferences source with the client from AppComponent.
 */
package ru.fenranor.lingo.remind_job.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.remind_job.RemindJobWorker

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RemindJobModule::class, PreferencesRemindSourceImpl::class])
interface RemindJobComponent {
    fun inject(worker: RemindJobWorker)
}
