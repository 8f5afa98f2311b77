/*
 * Builds the graph injected into ContentPhrasesFragment, adding the text-to-speech repository
 * bindings from TTSRepositoryImpl to ContentPhrasesModule and the clients that AppComponent
 * exposes.
 */
package ru.fenranor.lingo.content_phrases.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_phrases.ContentPhrasesFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [ContentPhrasesModule::class, TTSRepositoryImpl::class])
interface ContentPhrasesComponent {
    fun inject(fragment: ContentPhrasesFragment)
}
