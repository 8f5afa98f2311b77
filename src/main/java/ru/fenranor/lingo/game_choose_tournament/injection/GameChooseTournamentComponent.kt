/*
 * Declares the component that injects GameChooseTournamentFragment;
 * DaggerGameChooseTournamentComponent implements it and supplies its builder.
 */
package ru.fenranor.lingo.game_choose_tournament.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.game_choose.source.TournamentInfoLocalSourceImpl
import ru.fenranor.lingo.game_choose.source.TournamentInfoRemoteSourceImpl
import ru.fenranor.lingo.game_choose_tournament.GameChooseTournamentFragment
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl

/**
 * ViewScope keeps each scoped binding once per component instance. AppComponent supplies the
 * preferences client, Gson, the game server client and both analytics clients, and the eight
 * listed source classes serve as modules that the builder can create by default.
 */
@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [PreferencesIsUpdatedSourceImpl::class, PreferencesUpdatingStateSourceImpl::class, ServerClientSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class, DBLanguagesSourceImpl::class, GameUserSourceImpl::class,
            TournamentInfoRemoteSourceImpl::class, TournamentInfoLocalSourceImpl::class])
interface GameChooseTournamentComponent {
    /**
     * This is the only entry point; it fills the fragment's presenter and analytics fields.
     */
    fun inject(fragment: GameChooseTournamentFragment)
}
