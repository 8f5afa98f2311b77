package ru.fenranor.lingo.premium_acknowledge_job.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.clients.in_app.BillingProcessorClient
import ru.fenranor.lingo.common.clients.in_app.InAppClient
import ru.fenranor.lingo.common.injection.ViewScope

/**
 * Built with the worker's context: the store connection the acknowledgement goes through.
 */
@Module
class PremiumAcknowledgeJobModule(private val context: Context) {
    /**
     * Scoped, so everything built from one component shares a single billing connection instead of
     * opening one per injection.
     */
    @Provides @ViewScope
    fun provideBillingProcessorClient(): InAppClient = BillingProcessorClient(context)
}
