package ru.fenranor.lingo.game_choose.injection

import android.content.Context

import androidx.fragment.app.FragmentManager

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_choose.adapter.GameChooseAdapter

/**
 * Holds constructor arguments, so an instance must be passed in when the component is built.
 */
@Module
class GameChooseModule(private val context: Context, private val fragmentManager: FragmentManager) {

    /**
     * ViewScope gives one settings object shared by everything this component injects.
     */
    @ViewScope
    @Provides
    fun provideSettings(): SharedPreferencesSettings = SharedPreferencesSettings(context)

    /**
     * The pages are child fragments of the chooser, so the adapter gets the chooser's child manager.
     */
    @ViewScope
    @Provides
    fun provideAdapter(): GameChooseAdapter = GameChooseAdapter(fragmentManager)
}
