/*
 * The rate-app poll is needed only when needed is true and skip is false.
 */
package ru.fenranor.lingo.rate_app_dialog.source

object RateAppPollNeededCombiner : Function2<Boolean, Boolean, Boolean> {
    override fun invoke(needed: Boolean, skip: Boolean): Boolean {
        return !skip && needed
    }
}
