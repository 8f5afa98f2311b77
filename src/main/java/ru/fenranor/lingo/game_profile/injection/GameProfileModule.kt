/*
 * A Dagger module that builds the game profile screen's objects in ViewScope from the context and
 * listener given to its constructor. GetProfileBehavior and StartGameBehavior each have two
 * bindings, told apart by @Named: facebook_get_profile and google_get_profile, which report to the
 * same listener, and start_online_game and start_offline_game. Because the types repeat, every
 * injection point needs the matching @Named qualifier. The module also supplies the actions
 * adapter and the layout manager for the action row.
 */
package ru.fenranor.lingo.game_profile.injection

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.adapter.ActionsAdapter
import ru.fenranor.lingo.game_profile.behaviors.FacebookGetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.GetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.GoogleGetProfileBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOfflineGameBehavior
import ru.fenranor.lingo.game_profile.behaviors.StartOnlineGameBehavior
import ru.fenranor.lingo.sign_in.behaviors.GetSocialPersonListener

@Module
class GameProfileModule(private val context: Context, private val getSocialPersonListener: GetSocialPersonListener) {


    @ViewScope
    @Provides
    fun provideContext(): Context {
        return context
    }

    @ViewScope
    @Provides
    @Named("facebook_get_profile")
    fun provideFacebookGetProfileBehavior(): GetProfileBehavior {
        return FacebookGetProfileBehavior(getSocialPersonListener)
    }

    @ViewScope
    @Provides
    @Named("google_get_profile")
    fun provideGoogleGetProfileBehavior(): GetProfileBehavior {
        return GoogleGetProfileBehavior(context, getSocialPersonListener)
    }

    @ViewScope
    @Provides
    fun provideActionsAdapter(): ActionsAdapter {
        return ActionsAdapter(context)
    }

    @ViewScope
    @Provides
    fun provideActionsLayoutManager(): LinearLayoutManager {
        // Horizontal and not reversed, matching the sideways, endlessly repeating row fed by
        // ActionsAdapter.
        return LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    @ViewScope
    @Provides
    @Named("start_online_game")
    fun provideStartOnlineGameBehavior(): StartGameBehavior {
        return StartOnlineGameBehavior()
    }

    @ViewScope
    @Provides
    @Named("start_offline_game")
    fun provideStartOfflineGameBehavior(): StartGameBehavior {
        return StartOfflineGameBehavior()
    }


}
