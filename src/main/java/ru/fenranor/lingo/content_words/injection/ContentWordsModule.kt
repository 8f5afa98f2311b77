/*
 * Supplies the context and two view-scoped ContentWordsAdapter instances for the content words
 * screen's Dagger component.
 */
package ru.fenranor.lingo.content_words.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_words.adapter.ContentWordsAdapter

@Module
class ContentWordsModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext(): Context = context

    @Provides
    @Named("simple_adapter")
    @ViewScope
    fun provideSimpleAdapter() = ContentWordsAdapter(false)

    /**
     * This is the same adapter type as above, so the Named qualifier is what keeps the two
     * bindings apart.
     */
    @Provides
    @Named("reverse_adapter")
    @ViewScope
    fun provideReverseAdapter() = ContentWordsAdapter(true)


}
