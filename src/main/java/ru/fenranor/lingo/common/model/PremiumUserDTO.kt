package ru.fenranor.lingo.common.model

/**
 * The user a premium check is made for, by server id (-1 for the guest).
 */
class PremiumUserDTO(val id: Long)
