/*
 * Assembles the dependency graph for GameProfileActivity under ViewScope. It draws on AppComponent
 * for whatever bindings that component exposes. It also uses GameProfileModule plus source modules
 * gathered from the common, content_update_job, game_play, rate_app_dialog, select_language,
 * sign_in, splash and upload_avatar packages. Each listed source module contributes its interface
 * through a provides method, and Dagger wires those into the objects the activity requests. An
 * AppComponent instance has to be supplied when the component is built, and inject must then be
 * called so the activity's injected members are filled.
 */
package ru.fenranor.lingo.game_profile.injection

import dagger.Component

import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.common.source.ServerClientSourceImpl
import ru.fenranor.lingo.common.source.ServerInviteTokenSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdateTimeSourceImpl
import ru.fenranor.lingo.content_update_job.source.PreferencesUpdatingStateSourceImpl
import ru.fenranor.lingo.content_update_job.source.RemoteCheckUpdateSourceImpl
import ru.fenranor.lingo.game_play.source.GameConfigLocalSourceImpl
import ru.fenranor.lingo.game_profile.GameProfileActivity
import ru.fenranor.lingo.game_profile.source.AcknowledgeSourceImpl
import ru.fenranor.lingo.game_profile.source.ActionsSourceImpl
import ru.fenranor.lingo.game_profile.source.DBMarkedSlideCountSourceImpl
import ru.fenranor.lingo.game_profile.source.GameConfigRemoteSourceImpl
import ru.fenranor.lingo.game_profile.source.GameStatisticSourceImpl
import ru.fenranor.lingo.game_profile.source.GetRemoteUserNameSourceImpl
import ru.fenranor.lingo.game_profile.source.LessonCategoriesContentSourceImpl
import ru.fenranor.lingo.game_profile.source.MoneyConfigRemoteSourceImpl
import ru.fenranor.lingo.game_profile.source.MoneyEngineSourceImpl
import ru.fenranor.lingo.game_profile.source.PreferencesActionSelectSourceImpl
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSourceImpl
import ru.fenranor.lingo.game_profile.source.PreferencesNoLoginGameTokenSourceImpl
import ru.fenranor.lingo.game_profile.source.RecentGamesRemoteSourceImpl
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollNeededSourceImpl
import ru.fenranor.lingo.rate_app_dialog.source.RateAppPollShownTimeSourceImpl
import ru.fenranor.lingo.select_language.source.GameUserSourceImpl
import ru.fenranor.lingo.sign_in.source.DBUserSourceImpl
import ru.fenranor.lingo.sign_in.source.KeySourceImpl
import ru.fenranor.lingo.splash.source.DBLanguagesSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesDictionaryLanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesSocialNetworkSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUILanguageSourceImpl
import ru.fenranor.lingo.splash.source.PreferencesUserSourceImpl
import ru.fenranor.lingo.upload_avatar.source.FileSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarLocalNameSourceImpl
import ru.fenranor.lingo.upload_avatar.source.PreferencesAvatarUploadTimeSourceImpl

/**
 * The lobby's graph: its own module plus every source the lobby's use cases read.
 */
@ViewScope
@Component(
        dependencies = [AppComponent::class],
        modules = [
            GameProfileModule::class,

            ActionsSourceImpl::class,
            PreferencesActionSelectSourceImpl::class,
            DBMarkedSlideCountSourceImpl::class,
            LessonCategoriesContentSourceImpl::class,
            AcknowledgeSourceImpl::class,
            GameStatisticSourceImpl::class,
            GetRemoteUserNameSourceImpl::class,
            GameConfigRemoteSourceImpl::class,
            RecentGamesRemoteSourceImpl::class,
            MoneyConfigRemoteSourceImpl::class,
            MoneyEngineSourceImpl::class,
            PreferencesIsUpdatedSourceImpl::class,
            PreferencesNoLoginGameTokenSourceImpl::class,

            GameUserSourceImpl::class,
            GameConfigLocalSourceImpl::class,
            ServerClientSourceImpl::class,
            ServerInviteTokenSourceImpl::class,
            RateAppPollNeededSourceImpl::class,
            RateAppPollShownTimeSourceImpl::class,
            DBUserSourceImpl::class,
            KeySourceImpl::class,
            DBLanguagesSourceImpl::class,
            PreferencesDictionaryLanguageSourceImpl::class,
            PreferencesUILanguageSourceImpl::class,
            PreferencesUserSourceImpl::class,
            PreferencesSocialNetworkSourceImpl::class,
            PreferencesUpdateTimeSourceImpl::class,
            PreferencesUpdatingStateSourceImpl::class,
            RemoteCheckUpdateSourceImpl::class,
            PreferencesAvatarUploadTimeSourceImpl::class,
            PreferencesAvatarLocalNameSourceImpl::class,
            FileSourceImpl::class
        ]
)
/**
 * Every type the activity asks for must be reachable from one of the listed modules or from
 * AppComponent, and no unqualified type may be bound twice. Dagger rejects the graph at build time
 * in either case, so adding or removing a module here can break the build. GameProfileModule
 * provides GetProfileBehavior and StartGameBehavior twice each, which Dagger only accepts when
 * each of those bindings carries a distinct qualifier.
 */
interface GameProfileComponent {
    // Fills the activity's injected members from this graph; members read before this call are
    // still unset, and each call resolves unscoped bindings anew.
    fun inject(activity: GameProfileActivity)
}
