/*
 * View-scoped component for the cards screen: it takes app-wide bindings from AppComponent, adds
 * ContentCardsModule and the TTS repository binding, and injects ContentCardsFragment.
 */
package ru.fenranor.lingo.content_cards.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl
import ru.fenranor.lingo.content_cards.ContentCardsFragment

@ViewScope
@Component(dependencies = [AppComponent::class], modules = [ContentCardsModule::class, TTSRepositoryImpl::class])
interface ContentCardsComponent {
    fun inject(fragment: ContentCardsFragment)
}
