package ru.fenranor.lingo.splash.source

/**
 * Returns true unless the stored unpack status is 3
 */
internal object UnpackNeededCheck : (Int?) -> Boolean {
    /**
     * A missing status counts as needing an unpack, the same as any value other than 3.
     */
    override fun invoke(status: Int?): Boolean =
            status == null
                    || status != 3
}
