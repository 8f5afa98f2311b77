/*
 * Dagger module supplying view-scoped objects for the content cards screen: a new
 * ContentCardsAdapter and the Context given when the module is built.
 */
package ru.fenranor.lingo.content_cards.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.content_cards.adapter.ContentCardsAdapter

@Module
class ContentCardsModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideAdapter(): ContentCardsAdapter {
        return ContentCardsAdapter()
    }

    @Provides
    @ViewScope
    fun provideContext(): Context{
        return context
    }

}
