package ru.fenranor.lingo.game_content

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game_profile.source.PreferencesIsUpdatedSource

/**
 * Use case of the game's card area; the fragment does not use a presenter yet, so nothing reads it.
 */
@ViewScope
class GameContentUseCase @Inject constructor(private val preferencesIsUpdatedSource: PreferencesIsUpdatedSource)
