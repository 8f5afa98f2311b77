/*
 * Shows LevelDTO items in a RecyclerView and keeps their selected flags in step with the chosen
 * level. Each holder forwards clicks to the adapter's listener, and onLevelSelected then updates
 * the flags and refreshes the affected rows.
 */
package ru.fenranor.lingo.on_boarding_level.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.on_boarding_level.model.LevelDTO

class OnBoardingLevelAdapter(context: Context) : BaseAdapter<LevelDTO, OnBoardingLevelHolder>(context) {
    /**
     * Read when a row is bound, so a new listener reaches only rows bound afterwards.
     */
    var listener: Listener? = null

    override fun onBindViewHolder(holder: OnBoardingLevelHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnBoardingLevelHolder {
        return OnBoardingLevelHolder(inflater.inflate(R.layout.item_on_boarding_list, parent, false))
    }

    /**
     * The matching row is always refreshed, even if it was already selected. Other rows are
     * refreshed only when their flag is cleared. If no id matches, every row ends up unselected.
     */
    fun onLevelSelected(id: String) {
        items.forEachIndexed { index, levelDTO ->
            if (levelDTO.id == id) {
                levelDTO.selected = true
                notifyItemChanged(index)
            } else if (levelDTO.selected) {
                levelDTO.selected = false
                notifyItemChanged(index)
            }
        }
    }

    interface Listener {
        fun selectLevel(id: String)
    }
}
