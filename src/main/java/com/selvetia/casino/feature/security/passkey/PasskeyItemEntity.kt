/*
 * Models one passkey entry and makes it Parcelable: writeToParcel flattens the four fields and
 * CREATOR rebuilds an entity by reading them back in the same order.
 */
package com.selvetia.casino.feature.security.passkey

import android.os.Parcel
import android.os.Parcelable

data class PasskeyItemEntity(
    val id: Long,
    val name: String,
    val createdDate: String,
    val lastUsedDate: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A Parcel carries no field names, so this order is the format, and changing it
            // without matching createFromParcel would swap fields.
            writeLong(id)
            writeString(name)
            writeString(createdDate)
            writeString(lastUsedDate)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PasskeyItemEntity> {
        override fun createFromParcel(parcel: Parcel): PasskeyItemEntity {
            return PasskeyItemEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PasskeyItemEntity?> {
            return arrayOfNulls(size)
        }
    }

}
