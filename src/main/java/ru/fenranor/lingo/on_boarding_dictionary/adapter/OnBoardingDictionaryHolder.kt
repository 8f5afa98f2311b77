/*
 * Binds one language row: it shows the title, picks the selected or unselected drawable from the
 * item's checked flag, and on click passes the item's langId and code to the listener.
 */
package ru.fenranor.lingo.on_boarding_dictionary.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.fenranor.lingo.R
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private val selected = itemView.findViewById<ImageView>(R.id.item_on_boarding_list_selected)
    private val title = itemView.findViewById<TextView>(R.id.item_on_boarding_list_title)

    fun bind(item: LanguageDTO, listener: OnBoardingDictionaryAdapter.Listener?){
        title.text = item.title
        selected.setImageResource(
            if (item.checked) R.drawable.on_boarding_dictionary_selected
            else R.drawable.on_boarding_dictionary_unselected
        )
        // The listener is captured at each bind, and a null listener makes the click do nothing;
        // the checked flag is never changed here.
        itemView.setOnClickListener {
            listener?.updateDictionary(item.langId, item.code)
        }
    }
}
