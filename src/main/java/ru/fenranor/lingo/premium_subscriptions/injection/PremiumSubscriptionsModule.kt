package ru.fenranor.lingo.premium_subscriptions.injection

import android.app.Activity

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

/**
 * Built with the screen: the store's purchase flow runs over this activity, through one billing
 * connection for the screen's life.
 */
@Module
class PremiumSubscriptionsModule(private val activity: Activity) {
    /**
     * Scoped, so the purchase flow and anything else asking for an Activity get this screen.
     */
    @Provides @ViewScope
    fun provideActivity(): Activity = activity

    /**
     * Created on first injection. The screen's onDestroy ends it through the presenter.
     */
    @Provides @ViewScope
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(activity)
}
