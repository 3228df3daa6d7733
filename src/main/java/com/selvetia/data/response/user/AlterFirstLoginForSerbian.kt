/*
 * Holds three values Jackson maps from the JSON keys IsMobile, IsEmail and Key, and carries them
 * through an Android Parcel; the parcel constructor reads back the two int flags and the string in
 * the order writeToParcel writes them.
 */
package com.selvetia.data.response.user

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class AlterFirstLoginForSerbian(
    @JsonProperty("IsMobile")
    val isMobile: Boolean = false,
    @JsonProperty("IsEmail")
    val isEmail: Boolean = false,
    @JsonProperty("Key")
    val key: String = ""
): Parcelable {
    /**
     * Non-zero ints become true; the !! holds because the key that writeToParcel writes is never
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isMobile) 1 else 0)
        parcel.writeInt(if (isEmail) 1 else 0)
        parcel.writeString(key)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlterFirstLoginForSerbian> {
            override fun createFromParcel(parcel: Parcel) = AlterFirstLoginForSerbian(parcel)
            override fun newArray(size: Int) = arrayOfNulls<AlterFirstLoginForSerbian?>(size)
        }
    }
}
