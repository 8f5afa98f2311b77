/*
 * Dagger component in view scope that injects RemindActivity, using AppComponent together with the
 * reminder module and the preferences source module.
 */
package ru.fenranor.lingo.remind.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.RemindActivity
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RemindModule::class, PreferencesRemindSourceImpl::class])
interface RemindComponent {
    fun inject(activity: RemindActivity)
}
