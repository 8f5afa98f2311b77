/*
 * Maps a stored user to a PremiumUserDTO that carries only the id, converted to Long.
 */
package ru.fenranor.lingo.common.usecase

import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.common.model.PremiumUserDTO

internal object PremiumUserDTOMapper : (Users) -> PremiumUserDTO {

    override fun invoke(users: Users) = PremiumUserDTO(
            id = users.id.toLong()
    )
}
