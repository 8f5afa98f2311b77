/*
 * Mutable level record; StorageSelectSource rewrites selected in place.
 */
package ru.fenranor.lingo.on_boarding_level.model

class LevelEntity(
        var id: String,
        var selected: Boolean
)
