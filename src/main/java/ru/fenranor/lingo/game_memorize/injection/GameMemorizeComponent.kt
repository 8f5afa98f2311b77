/*
 * Declares the memorize screen's component: one inject method, the parent component it depends on,
 * and the modules whose provide methods make up its bindings. Dagger generates the implementation
 * from these annotations. Adding a module to the list adds a Builder setter for it.
 */
package ru.fenranor.lingo.game_memorize.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_memorize.GameMemorizeActivity
import ru.fenranor.lingo.game_memorize.source.MemorizeAnswersSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeCardModesSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeLocalGameSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizePlaylistSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScenariosSequenceSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreRemoteSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeScoreSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeSlidesSourceImpl
import ru.fenranor.lingo.game_memorize.source.MemorizeTimerSourceImpl
import ru.fenranor.lingo.game_play.source.GameResultSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl

/**
 * The view scope lets the scoped provide method in GameMemorizeModule be cached once per
 * component. A scoped binding whose scope differs from the component's would not compile.
 */
@ViewScope
@Component(dependencies = [AppComponent::class],
        modules = [GameMemorizeModule::class, MemorizeAnswersSourceImpl::class, MemorizeCardModesSourceImpl::class,
            MemorizeLocalGameSourceImpl::class, MemorizeScoreSourceImpl::class, MemorizeTimerSourceImpl::class,
            MemorizePlaylistSourceImpl::class, MemorizeScenariosSequenceSourceImpl::class,
            MemorizeSlidesSourceImpl::class, MemorizeScoreRemoteSourceImpl::class, GameResultSourceImpl::class,
            GameUserSourceImpl::class, PreferencesUserSourceImpl::class, DBUserSourceImpl::class,
            DBLanguagesSourceImpl::class, PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUILanguageSourceImpl::class])
interface GameMemorizeComponent {
    /**
     * Fills the activity's injectable members. A subclass passed here gets only the members
     * GameMemorizeActivity declares or inherits.
     */
    fun inject(activity: GameMemorizeActivity)
}
