/*
 * Describes a game entry with String and Int fields and implements Parcelable by hand:
 * writeToParcel writes the six fields, and CREATOR rebuilds the object through the Parcel
 * constructor.
 */
package com.tellerel.core.http.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeNewGameBean(
        var name : String,
        var icon : Int,
        var typeName : String,
        var picture : Int,
        var pictureDetail:Int,
        var id:Int
): Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them; a null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()) {
    }

    /**
     * Any field added or reordered here must also change the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(icon)
        parcel.writeString(typeName)
        parcel.writeInt(picture)
        parcel.writeInt(pictureDetail)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeNewGameBean> {
        override fun createFromParcel(parcel: Parcel): HomeNewGameBean {
            return HomeNewGameBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeNewGameBean?> {
            return arrayOfNulls(size)
        }
    }
}
