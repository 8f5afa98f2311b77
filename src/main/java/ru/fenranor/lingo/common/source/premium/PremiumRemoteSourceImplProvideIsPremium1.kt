/*
 * Maps a premium response to true only when is_premium equals 1; 0 or 2 both give false.
 */
package ru.fenranor.lingo.common.source.premium

import ru.fenranor.lingo.app.api.models.PremiumResponse

internal object PremiumRemoteSourceImplProvideIsPremium1 : (PremiumResponse) -> Boolean {
    override fun invoke(response: PremiumResponse) = response.is_premium == 1
}
