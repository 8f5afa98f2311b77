/*
 * Component over AppComponent that gathers PremiumRemoteJobModule with the shared user, language,
 * local-premium and remote-premium source modules. Each of these modules has a no-argument
 * constructor, so only the AppComponent dependency has to be supplied when it is built.
 */
package ru.fenranor.lingo.premium_remote_job.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumRemoteSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * Declares the premium remote job's modules; it injects nothing (PremiumAcknowledgeJobComponent
 * builds PremiumRemoteJobUseCase for the acknowledge worker).
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            PremiumRemoteJobModule::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PremiumLocalSourceImpl::class,
            PremiumRemoteSourceImpl::class
        ]
)
/**
 * ViewScope would keep a scoped binding from these modules to one instance for each built
 * component.
 */
interface PremiumRemoteJobComponent
