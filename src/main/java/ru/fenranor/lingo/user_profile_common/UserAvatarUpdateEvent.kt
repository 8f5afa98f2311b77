package ru.fenranor.lingo.user_profile_common

import java.io.File

/**
 * Posted when the user picked a new avatar; the file is the processed local copy.
 */
class UserAvatarUpdateEvent(val file: File)
