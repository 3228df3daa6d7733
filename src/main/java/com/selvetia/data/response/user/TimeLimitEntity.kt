/*
 * Holds up to four limit periods and a calendar flag, and writes them to a Parcel by hand. Each
 * nullable value is preceded by an int marker: 0 for null, 1 for present. createFromParcel reads
 * that marker before it decides whether to read the value, so the write order and the read order
 * must match exactly. LimitItem uses the same scheme for its default and its list.
 */
package com.selvetia.data.response.user

import android.os.Parcel
import android.os.Parcelable

data class TimeLimitEntity(
    val limit1Day: LimitItem? = null,
    val limit7Days: LimitItem? = null,
    val limit30Days: LimitItem? = null,
    val limitAnnual: LimitItem? = null,
    val isCalendarBase: Boolean = false,
) : Parcelable {
    /**
     * A single limit made of an optional default int and an optional list of ints.
     */
    data class LimitItem(
        val default: Int? = null,
        val items: List<Int>? = null,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (default == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(default)
            }
            // When items is null, the elvis writes the 0 marker and returns, which is valid only
            // because items is the last field. For example, default=5 and items=[1,2] are written
            // as 1,5,1,2,1,2.
            val itemsCopy = items ?: return dest.writeInt(0)
            dest.writeInt(1)
            dest.writeInt(itemsCopy.size)
            itemsCopy.forEach { element ->
                dest.writeInt(element)
            }
        }

        companion object CREATOR : Parcelable.Creator<LimitItem> {
            override fun createFromParcel(parcel: Parcel): LimitItem {
                // Named arguments are evaluated in source order, so default's marker and value are
                // read before items' marker.
                return LimitItem(
                    default = if (parcel.readInt() == 0) null else parcel.readInt(),
                    items = if (parcel.readInt() == 0) null else {
                        // An empty list comes back as an empty list rather than null, because its
                        // marker is 1 and its size is 0.
                        val size = parcel.readInt()
                        val orderIds = ArrayList<Int>(size)
                        repeat(size) { orderIds += parcel.readInt() }
                        orderIds
                    },
                )
            }
            override fun newArray(size: Int): Array<LimitItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // There is no length prefix, so the reader must consume exactly the ints that LimitItem
        // wrote.
        if (limit1Day == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limit1Day.writeToParcel(dest, flags)
        }
        if (limit7Days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limit7Days.writeToParcel(dest, flags)
        }
        if (limit30Days == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limit30Days.writeToParcel(dest, flags)
        }
        if (limitAnnual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            limitAnnual.writeToParcel(dest, flags)
        }
        // The reader treats any nonzero value as true.
        dest.writeInt(if (isCalendarBase) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TimeLimitEntity> {
        override fun createFromParcel(parcel: Parcel): TimeLimitEntity {
            return TimeLimitEntity(
                limit1Day = if (parcel.readInt() == 0) null else LimitItem.CREATOR.createFromParcel(parcel),
                limit7Days = if (parcel.readInt() == 0) null else LimitItem.CREATOR.createFromParcel(parcel),
                limit30Days = if (parcel.readInt() == 0) null else LimitItem.CREATOR.createFromParcel(parcel),
                limitAnnual = if (parcel.readInt() == 0) null else LimitItem.CREATOR.createFromParcel(parcel),
                isCalendarBase = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TimeLimitEntity?> = arrayOfNulls(size)
    }
}
