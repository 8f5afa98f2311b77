/*
 * Lists LanguageDTO rows and binds each with the current listener, so a row click reports that
 * language's id and code. onLanguageSelected moves the check mark by changing items in place and
 * redrawing only the rows it touches.
 */
package ru.fenranor.lingo.select_language.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.select_language.model.LanguageDTO

class SelectLanguageAdapter(context: Context)
    : BaseAdapter<LanguageDTO, SelectLanguageHolder>(context) {

    var listener: Listener? = null

    override fun onBindViewHolder(holder: SelectLanguageHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectLanguageHolder {
        val view = inflater.inflate(R.layout.item_select_language, parent, false)
        return SelectLanguageHolder(view)
    }

    /**
     * Checks every item whose langId matches and unchecks the rest. For example, choosing 3 while
     * 5 was checked redraws rows 3 and 5. An id that matches no item clears all checks.
     */
    fun onLanguageSelected(langId: Int) {
        items.forEachIndexed { index, it ->
            if (it.langId == langId) {
                it.checked = true
                notifyItemChanged(index)
            } else if (it.checked) {
                it.checked = false
                notifyItemChanged(index)
            }
        }
    }

    interface Listener {
        fun selectLanguage(langId: Int, langCode: String)
    }
}
