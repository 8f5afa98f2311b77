package ru.fenranor.lingo.content_update_job.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope

/**
 * The worker's context, for the sources that read files and the content resolver.
 */
@Module
class ContentUpdateModule(private val context: Context) {
    /**
     * Scoped, so the unpack source and other consumers share one context per component.
     */
    @Provides @ViewScope
    fun provideContext(): Context = context
}
