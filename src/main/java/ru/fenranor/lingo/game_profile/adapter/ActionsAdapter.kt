/*
 * Feeds an endless-looking row of actions by reporting Int.MAX_VALUE items and mapping each
 * position back onto the real list with modulo, so the list repeats. replaceItems swaps the data.
 * resetSelected and selectAction change the selected flags in place, then redraw every row.
 */
package ru.fenranor.lingo.game_profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.game_profile.model.ActionDTO

class ActionsAdapter(val context: Context) : RecyclerView.Adapter<ActionHolder>() {

    val items = mutableListOf<ActionDTO>()

    var listener: Listener? = null

    // Endless list: positions wrap around the actual items
    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val size = items.size
        if (size == 0) {
            // With no items, a row is left unbound and keeps whatever its views last showed.
            return
        }
        // With 3 items, position 7 gives 7 % 3 = 1, so items[1] is shown.
        holder.bind(items[position % size], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_game_profile_action, parent, false)
        return ActionHolder(view)
    }

    fun replaceItems(items: List<ActionDTO>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun resetSelected() {
        items.forEach {
            // After a reset, only the item with id 2 is marked as selected.
            it.selected = it.id == 2
        }
        notifyDataSetChanged()
    }

    fun selectAction(id: Int) {
        // Only ids 2 and 3 can become selected, and any other id leaves the current selection
        // unchanged.
        if (id != 2 && id != 3) {
            return
        }
        items.forEach {
            it.selected = it.id == id
        }
        notifyDataSetChanged()
    }

    interface Listener {
        fun performAction(id: Int)
    }
}
