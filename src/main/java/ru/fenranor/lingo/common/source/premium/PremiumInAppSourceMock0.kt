/*
 * Binds PremiumInAppSource to PremiumInAppSourceMock0Provide. A component takes either this module
 * or PremiumInAppSourceImpl, never both, because both bind the same type.
 */
package ru.fenranor.lingo.common.source.premium

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.common.clients.in_app.InAppClient

@Module
class PremiumInAppSourceMock0 {

    @Provides
    fun provide(inAppClient: InAppClient): PremiumInAppSource = PremiumInAppSourceMock0Provide(inAppClient)
}
