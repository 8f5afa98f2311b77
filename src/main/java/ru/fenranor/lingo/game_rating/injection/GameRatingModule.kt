/*
 * Builds the rating list's view helpers from the Activity it is given: the row adapter and a
 * vertical divider drawn between rows.
 */
package ru.fenranor.lingo.game_rating.injection

import android.app.Activity

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_rating.adapter.GameRatingAdapter

@Module
class GameRatingModule(private val activity: Activity) {

    /**
     * With ViewScope, every member injected from one component gets this same adapter instance.
     */
    @ViewScope
    @Provides
    fun provideAdapter(): GameRatingAdapter = GameRatingAdapter(activity)

    @ViewScope
    @Provides
    fun provideItemDecoration(): RecyclerView.ItemDecoration =
        DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
}
