/*
 * Holds a clock time of hour, minute and seconds. It is written to a Parcel as three ints, and
 * CREATOR reads them back in the same order.
 */
package com.selvetia.app.ui.components.dialogs

import android.os.Parcel
import android.os.Parcelable

data class Time(
    val hour: Int = 0,
    val minute: Int = 0,
    val seconds: Int = 0,
) : Parcelable {

    /**
     * Compares hours only, so 10:05 and 10:50 count as equal here.
     */
    operator fun compareTo(anotherDate: Time) = hour.compareTo(anotherDate.hour)

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(hour)
        writeInt(minute)
        writeInt(seconds)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        // Pads single digits, so hour 7 and minute 5 print as 07:05; seconds are never shown.
        val value1 = if (hour <= 9) "0$hour" else "$hour"
        val value2 = if (minute <= 9) "0$minute" else "$minute"
        return String.format("%s:%s", value1, value2)
    }

    companion object {
        /** Where an unset end of a daily range starts: the last hour of the day. */
        fun defaultTime() = Time(hour = 23)

        @JvmField
        val CREATOR: Parcelable.Creator<Time> = object : Parcelable.Creator<Time> {
            override fun createFromParcel(parcel: Parcel): Time {
                return Time(
                    hour = parcel.readInt(),
                    minute = parcel.readInt(),
                    seconds = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Time?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Ends the day at 23:00 with zero seconds, the same value defaultTime returns.
         */
        fun endOfDay() = Time(
            hour = 23,
            minute = 0
        )
    }
}
