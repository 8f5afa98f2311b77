/*
 * Dagger component in view scope that injects RemindDayActivity, combining AppComponent with the
 * screen's module, the shared reminder preferences source module and the weekday titles source
 * module.
 */
package ru.fenranor.lingo.remind_day.injection

import dagger.Component
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.remind.source.PreferencesRemindSourceImpl
import ru.fenranor.lingo.remind_day.RemindDayActivity
import ru.fenranor.lingo.remind_day.source.RemindDayTitlesSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RemindDayModule::class,
    PreferencesRemindSourceImpl::class, RemindDayTitlesSourceImpl::class])
interface RemindDayComponent {
    fun inject(activity: RemindDayActivity)
}
