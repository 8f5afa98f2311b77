/*
 * Declares the object graph for GameTournamentFragment. AppComponent must be supplied, and
 * GameTournamentModule gives the Context-built adapter. The other modules give the banners source,
 * the interface and dictionary language preferences and the languages database, which inject fills
 * into the fragment.
 */
package ru.fenranor.lingo.game_tournament.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_tournament.GameTournamentFragment
import ru.fenranor.lingo.game_tournament.source.TournamentBannersSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GameTournamentModule::class, TournamentBannersSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class, PreferencesUILanguageSourceImpl::class, DBLanguagesSourceImpl::class])
interface GameTournamentComponent {
    fun inject(fragment: GameTournamentFragment)
}
