/*
 * Click handler that ignores its argument and, when a listener is present, asks it to show lesson
 * types for the captured item's id.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

import ru.fenranor.lingo.app.adapters.GroupInfo

internal class ShowLessonTypesClick(private val listener: LessonPlaylistsAdapter.Listener?,
                                    private val item: GroupInfo) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        listener?.showLessonTypes(item.id)
    }
}
