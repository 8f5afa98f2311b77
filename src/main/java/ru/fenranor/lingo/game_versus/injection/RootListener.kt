package ru.fenranor.lingo.game_versus.injection

import android.view.View

/**
 * Gives the versus animation listeners the screen's root view; null while the screen has no view.
 */
interface RootListener {
    /**
     * Read it each time it is needed, because a value kept from earlier can outlive the view.
     */
    val root: View?
}
