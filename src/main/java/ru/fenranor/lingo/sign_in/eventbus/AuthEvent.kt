package ru.fenranor.lingo.sign_in.eventbus

/**
 * Posted when the signed-in account changes (sign-in, sign-up, sign-out); carries the user's nick
 * ("" on sign-out and e-mail sign-up).
 */
class AuthEvent(val userName: String)
