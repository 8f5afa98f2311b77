/*
 * Combines separate day, hour and minute counts into one RemindDTO, in the same order.
 */
package ru.fenranor.lingo.remind

import ru.fenranor.lingo.remind.model.RemindDTO

object RemindInfoMapper : Function3<Int, Int, Int, RemindDTO> {
    override fun invoke(days: Int, hours: Int, minutes: Int): RemindDTO {
        return RemindDTO(days, hours, minutes)
    }
}
