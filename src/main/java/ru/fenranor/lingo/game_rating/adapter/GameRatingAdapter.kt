/*
 * Shows rating rows in a RecyclerView, with each RatingWrapperDTO's first non-null slot deciding
 * the row kind. getItemViewType maps the wrapper to one of four view types, onCreateViewHolder
 * inflates the layout and holder for that type, and onBindViewHolder fills only the data rows.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO
import ru.fenranor.lingo.game_rating.model.RatingWrapperDTO

class GameRatingAdapter(context: Context) : BaseAdapter<RatingWrapperDTO, RecyclerView.ViewHolder>(context) {

    companion object {
        const val COMMON_TITLE_TYPE = 0
        const val COMMON_TYPE = 1
        const val TOURNAMENT_TITLE_TYPE = 2
        const val TOURNAMENT_TYPE = 3
    }

    /**
     * Slots are checked in a fixed order, so a wrapper with no slot set falls through to
     * TOURNAMENT_TYPE. Binding that row would then fail on the null tournamentItem, so callers
     * must set at least one slot.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).let {
        when {
            it.commonTitleItem != null -> COMMON_TITLE_TYPE
            it.commonItem != null -> COMMON_TYPE
            it.tournamentTitleItem != null -> TOURNAMENT_TITLE_TYPE
            else -> TOURNAMENT_TYPE
        }
    }

    /**
     * Title view types match no branch here, so their holders never get a bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            COMMON_TYPE -> (holder as GameRatingCommonHolder).bind(getItem(position).commonItem!!)
            TOURNAMENT_TYPE -> (holder as GameRatingTournamentHolder).bind(getItem(position).tournamentItem!!)
        }
    }

    /**
     * Any view type outside 0 to 3 also lands on the tournament title layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        COMMON_TYPE -> GameRatingCommonHolder(inflater.inflate(R.layout.item_game_rating_common, parent, false))
        COMMON_TITLE_TYPE -> GameRatingTitleHolder(inflater.inflate(R.layout.item_game_rating_common_title, parent, false))
        TOURNAMENT_TYPE -> GameRatingTournamentHolder(inflater.inflate(R.layout.item_game_rating_tournament, parent, false))
        else -> GameRatingTitleHolder(inflater.inflate(R.layout.item_game_rating_tournament_title, parent, false))
    }
}
