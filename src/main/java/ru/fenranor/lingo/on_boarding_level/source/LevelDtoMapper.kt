/*
 * Wraps a title string into a LevelDTO for the single LevelEntity given at construction, so each
 * mapper instance serves only one level.
 */
package ru.fenranor.lingo.on_boarding_level.source

import ru.fenranor.lingo.on_boarding_level.model.LevelDTO
import ru.fenranor.lingo.on_boarding_level.model.LevelEntity

/**
 * [Мапит] полученное текстовое значение в модель [LevelDTO]
 */
internal class LevelDtoMapper(private val level : LevelEntity) : (String) -> LevelDTO {
    override fun invoke(p1: String): LevelDTO {
        return LevelDTO(p1, level)
    }
}
