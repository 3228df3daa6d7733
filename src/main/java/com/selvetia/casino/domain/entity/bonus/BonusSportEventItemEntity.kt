/*
 * Holds one sport event entry of a bonus, with every field optional, and converts it to and from a
 * Parcel. Every field except eventName is written behind a 0/1 presence flag. eventName relies on
 * writeString accepting null. The secondary constructor reads in exactly this order, and CREATOR
 * forwards to it.
 */
package com.selvetia.casino.domain.entity.bonus

import android.os.Parcel
import android.os.Parcelable

data class BonusSportEventItemEntity(
    val eventId: Long? = null,
    val eventName: String? = null,
    val eventIsActive: Boolean? = null,
    val eventIsLive: Boolean? = null,
    val eventDate: Boolean? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        eventId = parcel.readInt().let { bool ->
            if (bool == 0) {
                null
            } else {
                parcel.readLong()
            }
        },
        eventName = parcel.readString(),
        eventIsActive = parcel.readInt().let { bool ->
            if (bool == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        eventIsLive = parcel.readInt().let { bool ->
            if (bool == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
        eventDate = parcel.readInt().let { bool ->
            if (bool == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (eventId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(eventId)
        }
        dest.writeString(eventName)
        if (eventIsActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (eventIsActive) 1 else 0)
        }
        // eventIsLive = false is encoded as 1 then 0, which differs from null, a single 0. This
        // way all three states survive the round trip.
        if (eventIsLive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (eventIsLive) 1 else 0)
        }
        if (eventDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (eventDate) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BonusSportEventItemEntity> {
        override fun createFromParcel(parcel: Parcel): BonusSportEventItemEntity =
            BonusSportEventItemEntity(parcel)

        override fun newArray(size: Int): Array<BonusSportEventItemEntity?> =
            arrayOfNulls(size)
    }
}
