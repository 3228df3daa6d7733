/*
 * Pairs a Calendar with a separate Time so a picked date and time can be compared and passed
 * through a Parcel. The Calendar is written as a Serializable, followed by the Time's own fields,
 * and CREATOR reads them back in that order.
 */
package com.selvetia.app.ui.components.dialogs

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class DateTime(
    val date: Calendar,
    val time: Time
) : Parcelable {

    /**
     * Orders by the Calendar alone and ignores the Time; a null argument counts as equal and gives
     * 0.
     */
    operator fun compareTo(anotherDate: DateTime?): Int {
        if (anotherDate == null) {
            return 0
        }

        return date.compareTo(anotherDate.date)
    }

    // A DateTime is only equal to the very same instance
    override fun equals(other: Any?): Boolean {
        if (other is DateTime) {
            return this === other
        }
        return super.equals(other)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(date)
        time.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateTime> = object : Parcelable.Creator<DateTime> {
            override fun createFromParcel(parcel: Parcel): DateTime {
                return DateTime(
                    date = parcel.readSerializable() as Calendar,
                    time = Time.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<DateTime?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both factories take the current moment's Calendar, so only the Time part marks the start
         * (00:00:00) or end (23:00:00) of the day.
         */
        fun todayAtStartOfDay() = DateTime(
            date = Calendar.getInstance(),
            time = Time()
        )

        fun todayAtEndOfDay() = DateTime(
            date = Calendar.getInstance(),
            time = Time.endOfDay()
        )
    }
}
