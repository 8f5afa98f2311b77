/*
 * Holds an action id with three counts, given directly as a Triple or taken from a User. From a
 * user, first is wins plus loose, second is wins and third is loose: wins 5 and loose 3 give 8, 5,
 * 3. A null user gives zeros.
 */
package ru.fenranor.lingo.game_profile.model

import ru.fenranor.lingo.game.game.model.User

class ActionSelectDTO(var id: Int) {
    var third: Int = 0
    var first: Int = 0
    var second: Int = 0

    constructor(id: Int, data: Triple<Int, Int, Int>) : this(id) {
        this.id = id
        this.first = data.first
        this.second = data.second
        this.third = data.third
    }

    constructor(id: Int, user: User?) : this(id) {
        this.id = id
        this.first = (user?.wins ?: 0) + (user?.loose ?: 0)
        this.second = user?.wins ?: 0
        this.third = user?.loose ?: 0
    }
}
