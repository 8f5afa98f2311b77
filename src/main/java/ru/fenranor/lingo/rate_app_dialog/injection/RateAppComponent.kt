/*
 * Dagger component in view scope that injects the rate-app dialog, combining the bindings
 * AppComponent exposes with the empty RateAppModule and the poll flag source module.
 */
package ru.fenranor.lingo.rate_app_dialog.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.rate_app_dialog.RateAppDialog
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [RateAppModule::class, RateAppPollNeededSourceImpl::class])
interface RateAppComponent {
    fun inject(dialog: RateAppDialog)
}
