/*
 * Accepts a user only when its id, read as an Int, is not -1.
 */
package ru.fenranor.lingo.common.usecase

import ru.fenranor.lingo.app.dao.Users

internal object AuthorizedUserFilter : (Users) -> Boolean {

    override fun invoke(users: Users) = users.id.toInt() != -1
}
