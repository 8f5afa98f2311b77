/*
 * Declares the profile's slide count queries as Rx Observables, keyed by user, dictionary and
 * timestamp.
 */
package ru.fenranor.lingo.user_profile.source

import java.util.HashMap

import ru.fenranor.lingo.user_profile.model.PlaylistInfoDTO

import rx.Observable

/**
 * Slide counts behind the profile's vocabulary and known share.
 */
interface DBSlidesCountSource {
    fun getGradedPlaylists(userId: Long, dictId: Long, timestamp: Int): Observable<HashMap<Long, PlaylistInfoDTO>>

    fun getMarkedSlidesCount(userId: Long, dictId: Long, mark: Int, timestamp: Int): Observable<Long>

    /**
     * Takes a playlist id with its PlaylistInfoDTO, matching by type the entries of the map that
     * getGradedPlaylists emits.
     */
    fun getSlidesCount(playlsitId: Long, dto: PlaylistInfoDTO): Observable<Long>
}
