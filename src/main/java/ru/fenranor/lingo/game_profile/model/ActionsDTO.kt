/*
 * Carries the selected action id, the action list and three counts. The counts are given directly
 * as a Triple or derived from a User, in the same way as ActionSelectDTO.
 */
package ru.fenranor.lingo.game_profile.model

import ru.fenranor.lingo.game.game.model.User

class ActionsDTO {
    var selected: Int
    var items: List<ActionDTO> = emptyList()
    var first: Int = 0
    var second: Int = 0
    var third: Int = 0

    constructor(selected: Int, items: List<ActionDTO>, data: Triple<Int, Int, Int>) {
        this.selected = selected
        this.items = items
        this.first = data.first
        this.second = data.second
        this.third = data.third
    }

    constructor(selected: Int, items: List<ActionDTO>, user: User?) {
        this.selected = selected
        this.items = items
        // Missing wins or loose count as 0, so a null user gives 0, 0, 0, and wins 2 with loose 0
        // gives 2, 2, 0.
        this.first = (user?.wins ?: 0) + (user?.loose ?: 0)
        this.second = user?.wins ?: 0
        this.third = user?.loose ?: 0
    }
}
