/*
 * Picks the title for the constructor's level id from a fetched ConfigDTO, the remote counterpart
 * of LevelTitleLoader.
 */
package ru.fenranor.lingo.on_boarding_level.source

import ru.fenranor.lingo.on_boarding_level.model.ConfigDTO

/**
 * [Выборщик] по идентификатору текстового значения из конфига
 */
internal class LevelTitleSelector(private val levelId : String) : (ConfigDTO) -> String {
    override fun invoke(p1: ConfigDTO): String {
        // Unknown ids fall back to liguist, and a key missing from the JSON gives "".
        return when (levelId) {
            "1" -> p1.novice
            "2" -> p1.beginner
            "3" -> p1.intermediate
            "4" -> p1.confident
            "5" -> p1.advanced
            "6" -> p1.expert
            "7" -> p1.liguist
            else -> p1.liguist

        }
    }
}
