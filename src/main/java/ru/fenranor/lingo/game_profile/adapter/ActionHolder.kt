/*
 * Binds one action to a row by choosing its icon and title from the action id, showing or hiding a
 * selection marker, and passing clicks, with the id, to the adapter's listener. Ids 0 to 7 each
 * map to their own drawable and string. Any other id, including a negative one, falls back to the
 * invite icon and title.
 */
package ru.fenranor.lingo.game_profile.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.game_profile.model.ActionDTO

class ActionHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val icon: ImageView = view.findViewById(R.id.item_game_profile_action_icon)
    private val title: TextView = view.findViewById(R.id.item_game_profile_action_title)
    private val selected: ImageView = view.findViewById(R.id.item_game_profile_action_selected)

    fun bind(item: ActionDTO, listener: ActionsAdapter.Listener?) {
        // Despite its name, this is a Context, and both the drawable and the string lookups below
        // go through it.
        val resources = itemView.context

        val imageRes = when(item.id) {
            0 -> R.drawable.game_icon_rating
            1 -> R.drawable.game_icon_tournament
            2 -> R.drawable.game_icon_game
            3 -> R.drawable.game_icon_history
            4 -> R.drawable.game_icon_certificate_expanded_h
            5 -> R.drawable.game_icon_radio
            6 -> R.drawable.game_icon_tv_expanded_hw
            7 -> R.drawable.game_icon_profile
            else -> R.drawable.game_icon_invite
        }

        icon.setImageDrawable(ContextCompat.getDrawable(resources, imageRes))

        val titleRes = when(item.id) {
            0 -> R.string.infinity_scroll_rating
            1 -> R.string.infinity_scroll_tournament
            2 -> R.string.play
            3 -> R.string.infinity_scroll_lessons
            4 -> R.string.infinity_scroll_certificate
            5 -> R.string.infinity_scroll_radio
            6 -> R.string.infinity_scroll_tv
            7 -> R.string.infinity_scroll_profile
            else -> R.string.infinity_scroll_invite
        }

        title.text = resources.getString(titleRes)

        // INVISIBLE rather than GONE keeps the marker's space, so the row's layout stays the same
        // whichever item is selected.
        selected.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE

        // The listener passed in at bind time is captured here, so a listener set later reaches
        // only rows bound after that. With a null listener, a click does nothing.
        itemView.setOnClickListener { listener?.performAction(item.id) }
    }
}
