/*
 * RecyclerView holder that finds its four views once and fills them from a RatingTournamentDTO on
 * each bind.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game_rating.model.RatingTournamentDTO

/**
 * A tournament row: position, flag, name and wins.
 */
class GameRatingTournamentHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val position: TextView = itemView.findViewById(R.id.item_game_rating_tournament_position)
    private val country: CountryView = itemView.findViewById(R.id.item_game_rating_tournament_country)
    private val name: TextView = itemView.findViewById(R.id.item_game_rating_tournament_name)
    private val victories: TextView = itemView.findViewById(R.id.item_game_rating_tournament_victories)

    /**
     * Sets all four views on every call, so a reused row shows only the new item's values.
     */
    fun bind(dto: RatingTournamentDTO) {
        // Numbers go through toString, since an Int given to setText would be taken as a resource
        // id.
        position.text = dto.position.toString()
        country.setFlag(dto.flag)
        name.text = dto.name
        victories.text = dto.victories.toString()
    }
}
