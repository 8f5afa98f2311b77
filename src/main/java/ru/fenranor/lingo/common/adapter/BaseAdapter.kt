/*
 * Keeps the item list behind a RecyclerView and pairs each change to it with the matching notify
 * call, so subclasses only create and bind holders, using items and inflater.
 */
package ru.fenranor.lingo.common.adapter

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAdapter<D, V : RecyclerView.ViewHolder>(
    context: Context
) : RecyclerView.Adapter<V>() {

    protected val items: MutableList<D> = mutableListOf()
    protected val inflater = LayoutInflater.from(context)

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state such as a running animation.
     */
    override fun onFailedToRecycleView(holder: V): Boolean = true

    fun addItem(item: D) {
        this.items.add(item)
        notifyItemInserted(items.lastIndex)
    }

    fun addItems(items: Collection<D>) {
        // The old size is the first inserted position: with 3 items, adding 2 notifies range 3 to
        // 4.
        val i = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(i, items.size)
    }

    fun clearItems() {
        // Size is captured before clear, because afterwards it is zero and the removal range would
        // be empty.
        val size = items.size
        items.clear()
        notifyItemRangeRemoved(0, size)
    }

    override fun getItemCount() = items.size

    fun getItem(position: Int): D = items[position]

    fun replaceItems(items: Collection<D>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh is used because old and new lists may differ in any way.
        notifyDataSetChanged()
    }
}
