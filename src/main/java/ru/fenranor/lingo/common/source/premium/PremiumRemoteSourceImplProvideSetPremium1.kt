/*
 * Turns a premium response into a flag that is true only when is_premium is exactly 1.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.app.api.models.PremiumResponse

internal object PremiumRemoteSourceImplProvideSetPremium1 : (PremiumResponse) -> Boolean {
    override fun invoke(response: PremiumResponse) = response.is_premium == 1
}
