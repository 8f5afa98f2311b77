/*
 * Adapter for the weekday list: rows are inflated from item_remind_day and bound together with the
 * current listener, and changes to the stored state come back by day number.
 */
package ru.fenranor.lingo.remind_day.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO

class RemindDayAdapter(context: Context) : BaseAdapter<RemindDaysDTO, RemindDayHolder>(context) {

    var listener: Listener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemindDayHolder =
            RemindDayHolder(inflater.inflate(R.layout.item_remind_day, parent, false))

    override fun onBindViewHolder(holder: RemindDayHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    /**
     * Marks the day at this position as on or off once the change is stored.
     */
    fun onRemindDayUpdated(day: Int, added: Boolean) {
        // Matches on each item's position field, not its index in the list; a day with no match
        // changes nothing, and if two items share a position, both are updated.
        items.forEachIndexed { index, it ->
            if (it.position == day) {
                it.added = added
                notifyItemChanged(index)
            }
        }
    }

    interface Listener {
        fun updateRemindDay(day: Int, add: Boolean)
    }
}
