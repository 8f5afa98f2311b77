package ru.fenranor.lingo.remind_day.adapter

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.remind_day.model.RemindDaysDTO

class RemindDayHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val check: CheckBox = itemView.findViewById(R.id.item_remind_day_check)

    /**
     * The check box only shows the stored state; a tap on the row asks for the opposite state.
     */
    fun bind(item: RemindDaysDTO, listener: RemindDayAdapter.Listener?) {
        check.text = item.title
        check.isChecked = item.added
        // The item and listener are captured at each bind, so a recycled row reports its new item.
        itemView.setOnClickListener {
            listener?.updateRemindDay(item.position, !item.added)
        }
    }
}
