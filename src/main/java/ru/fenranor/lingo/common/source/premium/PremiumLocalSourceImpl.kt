/*
 * Dagger module binding PremiumLocalSource to a new
 * PremiumLocalSourceImplProvideControllerPurchaseSource per injection, with no dependencies.
 */
package ru.fenranor.lingo.common.source.premium

import dagger.Module
import dagger.Provides

@Module
class PremiumLocalSourceImpl {

    @Provides
    fun provideControllerPurchaseSource(): PremiumLocalSource = PremiumLocalSourceImplProvideControllerPurchaseSource()
}
