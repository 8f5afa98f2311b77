/*
 * Gson target for the remote level titles: JSON keys "1" to "7" fill the matching fields, and any
 * missing key leaves its field an empty string.
 */
package ru.fenranor.lingo.on_boarding_level.model

import com.google.gson.annotations.SerializedName

class ConfigDTO {
    @SerializedName("1")
    var novice = ""

    @SerializedName("2")
    var beginner = ""

    @SerializedName("3")
    var intermediate = ""

    @SerializedName("4")
    var confident = ""

    @SerializedName("5")
    var advanced = ""

    @SerializedName("6")
    var expert = ""

    @SerializedName("7")
    var liguist = ""

}
