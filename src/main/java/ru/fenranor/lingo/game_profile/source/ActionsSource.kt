package ru.fenranor.lingo.game_profile.source

import ru.fenranor.lingo.game_profile.model.ActionDTO

import rx.Observable

/**
 * The tiles of the lobby's action strip and which of them is highlighted.
 */
interface ActionsSource {
    /** Rebuilds the tiles with only selectedId highlighted. */
    fun resetItems(selectedId: Int): Observable<Unit>

    /**
     * Emits once per subscription, so resubscribe after selectItem or resetItems to see the new
     * highlight.
     */
    val items: Observable<List<ActionDTO>>

    /** Highlights id and clears the others. */
    fun selectItem(id: Int): Observable<Unit>
}
