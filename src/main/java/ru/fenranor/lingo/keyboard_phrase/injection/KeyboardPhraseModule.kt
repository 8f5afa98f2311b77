/*
 * Dagger module that builds view-scoped objects from the one Context it is given: a Handler and
 * three adapter types. HintAdapter is bound twice under different @Named qualifiers, so each
 * injection site picks its own instance by name.
 */
package ru.fenranor.lingo.keyboard_phrase.injection

import android.content.Context
import android.os.Handler

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.keyboard_phrase.adapter.HintAdapter
import ru.fenranor.lingo.keyboard_phrase.adapter.ListAnswerAdapter
import ru.fenranor.lingo.keyboard_phrase.adapter.ListWithButtonsAdapter

@Module
class KeyboardPhraseModule(val context: Context) {

    @ViewScope
    @Provides
    fun provideHandler(): Handler = Handler()

    @ViewScope
    @Provides
    fun provideListWithButtonsAdapter() = ListWithButtonsAdapter(context)

    @ViewScope
    @Provides
    @Named("height_adapter")
    fun provideHeightAdapter() = HintAdapter(context)

    @ViewScope
    @Provides
    fun provideListAnswerAdapter() = ListAnswerAdapter(context)

    @ViewScope
    @Provides
    @Named("hint_adapter")
    fun provideHintAdapter() = HintAdapter(context)
}
