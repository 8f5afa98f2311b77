/*
 * Provides the profile screen's Context and a ResultsCardsStatisticHelper, each held once per
 * component under ViewScope.
 */
package ru.fenranor.lingo.user_profile.injection

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.fenranor.lingo.app.helpers.ResultsCardsStatisticHelper
import ru.fenranor.lingo.common.injection.ViewScope

@Module
class UserProfileModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provide(): ResultsCardsStatisticHelper = ResultsCardsStatisticHelper()

    @Provides
    @ViewScope
    fun provideContext(): Context = context
}
