/*
 * Parcelable snapshot of a User holding id, name, avatar, level, knowledge level and country
 * fields, written to and read from a Parcel in one fixed order. Missing geo data becomes empty
 * strings.
 */
package ru.fenranor.lingo.game_invite_dialog.model

import android.os.Parcel
import android.os.Parcelable

import ru.fenranor.lingo.game.game.model.User

class UserDTO() : Parcelable {

    var id: Int = 0
    var name: String = ""
    var avatar: String = ""
    var level: Int = 0
    var status: Int = 0

    var countryCode = ""
    var countryName = ""

    constructor(user: User) : this() {
        id = user.user_id
        name = user.user_name
        avatar = user.user_pick
        level = user.level
        // status holds the user's knowledgeLevel, not a separate status field.
        status = user.knowledgeLevel

        countryCode = user.geo?.country_code ?: ""
        countryName = user.geo?.country_name ?: ""
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reorder in one must be
     * mirrored in the other.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        name = parcel.readString().toString()
        avatar = parcel.readString().toString()
        level = parcel.readInt()
        status = parcel.readInt()

        countryCode = parcel.readString().toString()
        countryName = parcel.readString().toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeInt(level)
        parcel.writeInt(status)

        parcel.writeString(countryCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can find it under that name when recreating
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<UserDTO> {
        override fun createFromParcel(parcel: Parcel): UserDTO {
            return UserDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserDTO?> {
            return arrayOfNulls(size)
        }
    }
}
