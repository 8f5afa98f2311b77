package ru.fenranor.lingo.game_profile.source

import rx.Observable

/**
 * The lobby's selected item: 2 the games, 3 the lessons.
 */
interface PreferencesActionSelectSource {
    fun getSelectedItem(): Observable<Int>
    /**
     * Values other than 2 or 3 are stored as given.
     */
    fun updateSelectedItem(id: Int): Observable<Unit>
}
