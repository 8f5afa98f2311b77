/*
 * Gson model of a lesson-config category, with its id, an android string and its playlists. JSON
 * "_id" maps to id, and the fields are marked @Expose for Gson setups that serialize only exposed
 * fields.
 */
package ru.fenranor.lingo.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LessonConfigCategoryResponse(id: Int, android: String, playlists: List<LessonConfigPlaylistResponse>) {
    @SerializedName("_id")
    @Expose var id: Int = 0
    @Expose var android: String = ""
    @Expose var playlists: List<LessonConfigPlaylistResponse> = mutableListOf()

    /**
     * Copies the constructor arguments into the annotated mutable properties, replacing their
     * defaults.
     */
    init {
        this.id = id
        this.android = android
        this.playlists = playlists
    }
}
