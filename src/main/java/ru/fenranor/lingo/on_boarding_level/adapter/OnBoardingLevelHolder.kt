/*
 * Binds one level row by setting its title, choosing the selected or unselected icon from
 * item.selected, and sending clicks to the listener.
 */
package ru.fenranor.lingo.on_boarding_level.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.imageResource

import ru.fenranor.lingo.R
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val selected = itemView.findViewById<ImageView>(R.id.item_on_boarding_list_selected)
    private val title = itemView.findViewById<TextView>(R.id.item_on_boarding_list_title)

    fun bind(item: LevelDTO, listener: OnBoardingLevelAdapter.Listener?) {
        title.text = item.title
        selected.imageResource = if (item.selected) R.drawable.on_boarding_dictionary_selected else R.drawable.on_boarding_dictionary_unselected
        // Rebinding replaces the previous click handler, so a recycled view reports its current
        // item's id. With a null listener a click does nothing.
        itemView.setOnClickListener { listener?.selectLevel(item.id) }
    }
}
