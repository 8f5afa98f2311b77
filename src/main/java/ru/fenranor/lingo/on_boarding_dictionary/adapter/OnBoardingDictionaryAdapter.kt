/*
 * Recycler adapter for the on-boarding language list, where each row is bound by
 * OnBoardingDictionaryHolder and reports taps through the current listener. onLanguageSelected
 * keeps the items' checked flags so that the matching row is the checked one.
 */
package ru.fenranor.lingo.on_boarding_dictionary.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.adapter.BaseAdapter
import ru.fenranor.lingo.select_language.model.LanguageDTO

class OnBoardingDictionaryAdapter(context: Context) :
    BaseAdapter<LanguageDTO, OnBoardingDictionaryHolder>(context){

    interface Listener{
        fun updateDictionary(dictId: Int, dictCode: String)
    }

    /**
     * Passed to each holder at bind time, so a new value reaches only rows bound after the change.
     */
    var listener: Listener? = null

    override fun onBindViewHolder(holder: OnBoardingDictionaryHolder, position: Int) = holder.bind(getItem(position), listener)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OnBoardingDictionaryHolder(
        inflater.inflate(R.layout.item_on_boarding_list, parent, false)
    )

     /**
      * For items A (checked), B and C with C's id, A is cleared, C is set, and only those two rows
      * are redrawn.
      */
     fun onLanguageSelected(langId: Int) {
        items.forEachIndexed { i, dict ->
            when {
                dict.langId == langId -> {
                    dict.checked = true
                    notifyItemChanged(i)
                }
                dict.checked -> {
                    dict.checked = false
                    notifyItemChanged(i)
                }
            }
        }
    }
}
