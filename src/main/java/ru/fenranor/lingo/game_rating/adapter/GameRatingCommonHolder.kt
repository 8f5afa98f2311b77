/*
 * RecyclerView holder that looks up its six views once when created and fills them from a
 * RatingCommonDTO on each bind.
 */
package ru.fenranor.lingo.game_rating.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.game_rating.model.RatingCommonDTO

/**
 * A game rating row: position, flag, name, wins, losses and points.
 */
class GameRatingCommonHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val position: TextView = itemView.findViewById(R.id.item_game_rating_common_position)
    private val country: CountryView = itemView.findViewById(R.id.item_game_rating_common_country)
    private val name: TextView = itemView.findViewById(R.id.item_game_rating_common_name)
    private val victories: TextView = itemView.findViewById(R.id.item_game_rating_common_victories)
    private val defeats: TextView = itemView.findViewById(R.id.item_game_rating_common_defeats)
    private val points: TextView = itemView.findViewById(R.id.item_game_rating_common_points)

    /**
     * Every view is set on each call, so a recycled row keeps nothing from its previous item.
     */
    fun bind(dto: RatingCommonDTO) {
        // toString gives the display text, so position 3 shows "3". A bare Int passed to setText
        // would be read as a string resource id instead.
        position.text = dto.position.toString()
        country.setFlag(dto.flag)
        name.text = dto.name
        victories.text = dto.victories.toString()
        defeats.text = dto.defeats.toString()
        points.text = dto.points.toString()
    }
}
