/*
 * Dagger component for the online play screen. inject fills GamePlayActivity's @Inject fields from
 * GamePlayModule and eleven source modules, and it reaches shared clients only through the
 * AppComponent it depends on. Because the component is @ViewScope, scoped bindings live as long as
 * one component instance, so a newly built component gives new ones.
 */
package ru.fenranor.lingo.game_play.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl
import ru.fenranor.lingo.game_play.GamePlayActivity
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl
import ru.fenranor.lingo.game_play.source.PlayListGameStatusSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GamePlayModule::class, ServerClientSourceImpl::class, ServerInviteTokenSourceImpl::class,
            GameUserSourceImpl::class, GameConfigLocalSourceImpl::class, GameResultSourceImpl::class,
            PlayListGameStatusSourceImpl::class, PreferencesUserSourceImpl::class, DBUserSourceImpl::class,
            DBLanguagesSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUILanguageSourceImpl::class])
interface GamePlayComponent {
    fun inject(activity: GamePlayActivity)
}
