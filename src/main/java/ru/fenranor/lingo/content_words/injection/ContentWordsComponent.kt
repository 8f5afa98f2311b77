/*
 * Wires the content words screen: a view-scoped component that takes app-wide bindings from
 * AppComponent and adds its screen and text-to-speech modules.
 */
package ru.fenranor.lingo.content_words.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_words.ContentWordsFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [ContentWordsModule::class, TTSRepositoryImpl::class])
interface ContentWordsComponent {
    /**
     * Fills the fragment's injected members, so it must be called before the fragment uses them.
     */
    fun inject(fragment: ContentWordsFragment)
}
