/*
 * Holds one entry with an integer icon, a name, a nameType label, an id and two selection flags,
 * and makes it Parcelable so Android can pass it in a Parcel. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order.
 */
package com.tellerel.core.http.bean

import android.os.Parcel
import android.os.Parcelable

data class HomeNewGameListBean(
    val icon: Int,
    var name: String,
    val nameType: String,
    var upBtn: Boolean =false,
    var downBtn: Boolean =false,
    val id:Int
):Parcelable{
    /**
     * A null string becomes empty, and each flag byte reads as true unless it is 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?:"",
        parcel.readString() ?:"",
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
    }

    /**
     * Leaves exactly one flag set, and selectUp below does the reverse.
     */
    fun selectDown(){
        this.upBtn=false
        this.downBtn =true
    }
    fun selectUp(){
        this.upBtn=true
        this.downBtn =false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeString(nameType)
        parcel.writeByte(if (upBtn) 1 else 0)
        parcel.writeByte(if (downBtn) 1 else 0)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeNewGameListBean> {
        override fun createFromParcel(parcel: Parcel): HomeNewGameListBean {
            return HomeNewGameListBean(parcel)
        }

        override fun newArray(size: Int): Array<HomeNewGameListBean?> {
            return arrayOfNulls(size)
        }
    }
}
