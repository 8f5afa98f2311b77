/*
 * Accepts a score request and performs no action on it.
 */
package ru.fenranor.lingo.game_memorize.source

import ru.fenranor.lingo.game_memorize.model.MemorizeScore

internal object SaveScoreCallback : (MemorizeScore.Request) -> Unit { override fun invoke(request: MemorizeScore.Request) { } }
