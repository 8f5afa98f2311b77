/*
 * Click handler that ignores its argument and, when a listener is present, requests the
 * subscriptions screen.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

internal class ShowSubscriptionsClick(private val listener: LessonPlaylistsAdapter.Listener?) : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
        listener?.showSubscriptions()
    }
}
