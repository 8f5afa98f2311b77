/*
 * Provides the onboarding dictionary screen's dependencies from the one Context given at
 * construction: a new storage object, a list adapter, a divider decoration and the context itself,
 * each kept once per component under the view scope.
 */
package ru.fenranor.lingo.on_boarding_dictionary.injection

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.storage.OnBoardingDictionaryStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_dictionary.adapter.OnBoardingDictionaryAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class OnBoardingDictionaryModule(private val context : Context) {

    @Provides
    @ViewScope
    fun provideOnboardingStorage(): OnBoardingDictionaryStorage  = OnBoardingDictionaryStorage()

    @Provides
    @ViewScope
    fun provideAdapter() = OnBoardingDictionaryAdapter(context)

    /**
     * The return type is the base ItemDecoration, so injection sites ask for that type, not the
     * divider class.
     */
    @Provides
    @ViewScope
    fun provideDecoration() : RecyclerView.ItemDecoration = DividerDecoration(context, R.drawable.select_language_divider)

    @Provides
    @ViewScope
    fun provideContext() = context

}
