/*
 * Models one weekday of a recurring access limit: the day is either blocked all day or limited to
 * a start–end time window, and it also carries an enabled flag. hasSchedule decides whether any
 * rule is set, and formattedTimeRange builds the display label from that rule, returning null when
 * nothing is set. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order, so the two must change together.
 */
package com.selvetia.casino.domain.entity.profile.accesslimit

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.app.ui.components.dialogs.Time
import com.selvetia.casino.domain.enums.WeekDay
import com.selvetia.data.prefs.TranslationsPrefService

data class AccessLimitRepetitiveDayEntity(
    val weekDay: WeekDay = WeekDay.None,
    private val inactiveAllDay: Boolean = false,
    val startTime: Time? = null,
    val endTime: Time? = null,
    val isEnabled: Boolean = true,
) : Parcelable {

    val isInactiveAllDay: Boolean
        get() = inactiveAllDay

    val formattedTimeRange: String?
        get() = when {
            // Checked first, so a day that has only one of the two times counts as unscheduled and
            // gets no label.
            !hasSchedule() -> null
            // The all-day flag wins over a time window, so if both are set the translated all-day
            // text is shown.
            inactiveAllDay -> TranslationsPrefService.account.accessLimitStatusInactiveAllDay
            // Joins the two times with " - ", using Time's own toString for each side.
            startTime != null && endTime != null -> "%s - %s".format(
                startTime.toString(),
                endTime.toString()
            )
            else -> null
        }

    /**
     * True when both times are present or the day is blocked all day; a single time on its own
     * does not count.
     */
    fun hasSchedule(): Boolean = (startTime != null && endTime != null) || inactiveAllDay

    companion object {
        fun createDefault() = AccessLimitRepetitiveDayEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<AccessLimitRepetitiveDayEntity> =
            object : Parcelable.Creator<AccessLimitRepetitiveDayEntity> {

                override fun createFromParcel(parcel: Parcel): AccessLimitRepetitiveDayEntity =
                    AccessLimitRepetitiveDayEntity(
                        WeekDay.valueOf(parcel.readString()!!),
                        parcel.readInt() != 0,
                        parcel.readParcelable(AccessLimitRepetitiveDayEntity::class.java.classLoader),
                        parcel.readParcelable(AccessLimitRepetitiveDayEntity::class.java.classLoader),
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<AccessLimitRepetitiveDayEntity?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(weekDay.name)
        // Booleans are stored as 1 or 0 ints, and CREATOR reads them back as value != 0.
        dest.writeInt(if (inactiveAllDay) 1 else 0)
        dest.writeParcelable(startTime, flags)
        dest.writeParcelable(endTime, flags)
        dest.writeInt(if (isEnabled) 1 else 0)
    }
}
