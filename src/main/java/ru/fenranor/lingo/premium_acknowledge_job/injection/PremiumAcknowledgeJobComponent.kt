/*
 * Dagger component that fills a PremiumAcknowledgeWorker's injected fields from AppComponent and
 * the listed modules. PremiumAcknowledgeJobModule takes a Context in its constructor, so whoever
 * builds this component must hand one in. The other listed modules have no-argument constructors,
 * so Dagger can create them itself.
 */
package ru.fenranor.lingo.premium_acknowledge_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.premium_acknowledge_job.PremiumAcknowledgeWorker
import ru.fenranor.lingo.premium_acknowledge_job.source.PremiumAcknowledgeSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * ViewScope makes each scoped binding, such as the module's InAppClient, a single instance for
 * each built component rather than a new one for each request.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            PremiumAcknowledgeJobModule::class,
            PremiumAcknowledgeSourceImpl::class,
            PremiumInAppSourceImpl::class,
            PremiumLocalSourceImpl::class,
            PremiumRemoteSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class
        ]
)
interface PremiumAcknowledgeJobComponent {
    /**
     * Writes the worker's injected fields; a worker that is never passed here keeps them unset.
     */
    fun inject(worker: PremiumAcknowledgeWorker)
}
