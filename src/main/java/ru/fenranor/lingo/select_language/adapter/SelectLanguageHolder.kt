/*
 * Binds one language row: the title, a check icon shown only for checked items, and a click on the
 * whole row that passes the item's id and code to the listener.
 */
package ru.fenranor.lingo.select_language.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.select_language.model.LanguageDTO

class SelectLanguageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val selected: ImageView = itemView.findViewById(R.id.item_select_language_selected)
    private val title: TextView = itemView.findViewById(R.id.item_select_language_title)

    fun bind(item: LanguageDTO, listener: SelectLanguageAdapter.Listener?) {
        title.text = item.title
        selected.visibility = if (item.checked) View.VISIBLE else View.GONE

        // The handler is set again on each bind, so a recycled view reports the item it now shows;
        // with a null listener the click does nothing.
        itemView.setOnClickListener {
            listener?.selectLanguage(item.langId, item.code)
        }
    }
}
