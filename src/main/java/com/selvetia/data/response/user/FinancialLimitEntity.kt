/*
 * Carries a limitation type, four optional limit items and a calendar flag, and writes them to an
 * Android Parcel by hand. Every nullable value is written as a 1 or 0 presence int followed by the
 * value. Each nested LimitItem is written inline into the same parcel rather than as a separate
 * Parcelable, so the parcel constructors must read fields in exactly the order they are written.
 */
package com.selvetia.data.response.user

import android.os.Parcel
import android.os.Parcelable

data class FinancialLimitEntity(
    val limitationType: Int? = null,
    val limit1Day: LimitItem? = null,
    val limit7Days: LimitItem? = null,
    val limit30Days: LimitItem? = null,
    val limitAnnual: LimitItem? = null,
    val isCalendarBase: Boolean = false
) : Parcelable {

    data class LimitItem(
        val default: Double? = null,
        val items: List<Double>? = null
    ) : Parcelable {
        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<LimitItem> {
            override fun createFromParcel(parcel: Parcel) = LimitItem(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LimitItem?>(size)
        }

        // Each nullable value is preceded by a presence flag; the list is written as its size followed by the values
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) {
                // Example: items [1.0, 2.5] arrive as 1, 2, 1.0, 2.5; a null list arrives as a
                // single 0, and an empty list as 1, 0.
                val size = parcel.readInt()
                val list = ArrayList<Double>(size)
                for (i in 0 until size) {
                    list.add(parcel.readDouble())
                }
                list
            } else null
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                default?.let {
                    writeInt(1)
                    writeDouble(it)
                } ?: run { writeInt(0) }

                items?.let {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { value -> writeDouble(value) }
                } ?: run { writeInt(0) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<FinancialLimitEntity> {
        override fun createFromParcel(parcel: Parcel) = FinancialLimitEntity(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FinancialLimitEntity?>(size)
    }

    /**
     * Each LimitItem is read in place through its CREATOR and consumes exactly the ints and
     * doubles its writeToParcel wrote, which leaves the parcel positioned at the next presence
     * flag.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) LimitItem.CREATOR.createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0) LimitItem.CREATOR.createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0) LimitItem.CREATOR.createFromParcel(parcel)
        else null,
        if (parcel.readInt() != 0) LimitItem.CREATOR.createFromParcel(parcel)
        else null,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            limitationType?.let {
                writeInt(1)
                writeInt(it)
            } ?: run { writeInt(0) }

            limit1Day?.let {
                writeInt(1)
                // No class name or length is written before the item, so this block and the
                // matching read in the constructor must change together.
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }

            limit7Days?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }

            limit30Days?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }

            limitAnnual?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: run { writeInt(0) }

            // Written last and without a presence flag, so the constructor reads it as the final
            // int.
            writeInt(if (isCalendarBase) 1 else 0)
        }
    }
}
