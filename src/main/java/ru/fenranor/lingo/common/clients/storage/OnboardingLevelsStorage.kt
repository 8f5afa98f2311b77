package ru.fenranor.lingo.common.clients.storage

import ru.fenranor.lingo.on_boarding_level.model.LevelEntity

/**
 * The onboarding's level list, ids "1" (novice) to "7" (linguist), and which one the user picked;
 * kept in memory for the level screen only.
 */
class OnboardingLevelsStorage {
    /**
     * Each instance builds its own list; the ids are strings, not ints.
     */
    val levels: List<LevelEntity> = (1..7).map { LevelEntity(it.toString(), false) }
}
