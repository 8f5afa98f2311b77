/*
 * Declares the graph for PremiumSubscriptionsActivity. AppComponent supplies the app-wide clients,
 * and PremiumSubscriptionsModule must be given the activity when the component is built. The other
 * listed modules have no-argument constructors, so Dagger creates them itself.
 */
package ru.fenranor.lingo.premium_subscriptions.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.premium.PremiumInAppPurchaseSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumInAppSourceImpl
import ru.fenranor.lingo.common.source.premium.PremiumLocalSourceImpl
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity
import ru.fenranor.lingo.premium_subscriptions.source.PremiumProductInAppSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * ViewScope caches scoped bindings, such as the activity, billing client and presenter, once per
 * built component.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            PremiumSubscriptionsModule::class,
            PremiumProductInAppSourceImpl::class,
            PremiumInAppPurchaseSourceImpl::class,
            PremiumInAppSourceImpl::class,
            PremiumLocalSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            DBLanguagesSourceImpl::class,
            DBUserSourceImpl::class
        ]
)
interface PremiumSubscriptionsComponent {
    /**
     * Fills the activity's settings, presenter and both analytics fields.
     */
    fun inject(activity: PremiumSubscriptionsActivity)
}
