package ru.fenranor.lingo.lesson_playlists.source

import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.dao.Users
import ru.fenranor.lingo.model.LearnContent

import rx.Observable

/**
 * The playlists of one category, with the user's progress, test grade and game result in each.
 */
interface PlaylistsSource {
    /**
     * user picks whose progress, grade and game result fill each item.
     */
    fun getPlaylists(user: Users, category: Int, content: LearnContent): Observable<List<GroupInfo>>
}
