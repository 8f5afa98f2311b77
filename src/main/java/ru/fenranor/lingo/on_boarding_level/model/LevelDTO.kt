/*
 * Display row holding a title, with the id and selected flag copied once from a LevelEntity.
 */
package ru.fenranor.lingo.on_boarding_level.model

class LevelDTO(
        title : String,
        entity : LevelEntity
) {

    var id : String = ""
    var title : String = title
    var selected : Boolean = false

    init {
        id = entity.id
        selected = entity.selected
    }

}
