/*
 * Dagger module for the phrases view scope that supplies the context, a punctuation list and two
 * ContentPhrasesAdapter instances. The adapters are told apart by @Named qualifiers and differ
 * only in their first constructor flag. Because everything here is @ViewScope, one component
 * builds the list once, and both adapters receive that same instance.
 */
package ru.fenranor.lingo.content_phrases.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_phrases.adapter.ContentPhrasesAdapter

@Module
class ContentPhrasesModule(private val context: Context) {
    @Provides
    @ViewScope
    fun provideContext(): Context {
        return context
    }

    @Provides
    @ViewScope
    fun providePunctuation(): List<String> {
        // Built as a mutable ArrayList but exposed only as List, so consumers of the binding see
        // it as read-only.
        val list = ArrayList<String>()
        list.add("?")
        list.add("¿")
        list.add("…")
        list.add("!")
        list.add(",")
        list.add(".")
        list.add(":")
        return list
    }

    @Provides
    @Named("simple_adapter")
    @ViewScope
    fun provideSimpleAdapter(punctuation: List<String>): ContentPhrasesAdapter {
        return ContentPhrasesAdapter(false, punctuation)
    }

    @Provides
    @Named("reverse_adapter")
    @ViewScope
    fun provideReverseAdapter(punctuation: List<String>): ContentPhrasesAdapter {
        return ContentPhrasesAdapter(true, punctuation)
    }
}
