/*
 * Gson model of a playlist entry, with JSON "_id" mapped to id plus an android string.
 */
package ru.fenranor.lingo.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LessonConfigPlaylistResponse(@SerializedName("_id") @Expose var id: Int, @Expose var android: String)
