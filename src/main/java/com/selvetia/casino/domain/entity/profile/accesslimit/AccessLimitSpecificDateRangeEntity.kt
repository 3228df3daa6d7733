/*
 * Holds one dated access-limit range with an id, where either end of the range may be absent.
 * Missing ends fall back to today's start or end of day through the OrDefault properties. equals
 * and hashCode use those defaults, so a null date matches an explicit date equal to its default.
 * Parcelling writes the raw nullable dates rather than the defaults, so nulls survive a round
 * trip.
 */
package com.selvetia.casino.domain.entity.profile.accesslimit

import android.os.Parcel
import android.os.Parcelable
import com.selvetia.app.ui.components.dialogs.DateTime

data class AccessLimitSpecificDateRangeEntity(
    val id: Int = -1,
    val dateFrom: DateTime? = null,
    val dateTo: DateTime? = null,
) : Parcelable {

    /**
     * Recomputed on every read by calling DateTime.todayAtEndOfDay, rather than being stored in
     * the object.
     */
    val dateToOrDefault: DateTime
        get() = dateTo ?: DateTime.todayAtEndOfDay()

    val dateFromOrDefault: DateTime
        get() = dateFrom ?: DateTime.todayAtStartOfDay()

    // Missing dates compare as their defaults
    override fun equals(other: Any?): Boolean {
        // For any other type this falls back to Any's identity check, which returns false here.
        return if (other is AccessLimitSpecificDateRangeEntity) {
            id == other.id
                    && other.dateFromOrDefault == dateFromOrDefault
                    && other.dateToOrDefault == dateToOrDefault
        } else super.equals(other)
    }

    /**
     * Hashes the same defaulted values that equals compares, so two objects that are equal also
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + dateToOrDefault.hashCode()
        result = 31 * result + dateFromOrDefault.hashCode()
        return result
    }

    companion object {
        fun createDefault() = AccessLimitSpecificDateRangeEntity()

        @JvmField
        val CREATOR: Parcelable.Creator<AccessLimitSpecificDateRangeEntity> =
            object : Parcelable.Creator<AccessLimitSpecificDateRangeEntity> {

                override fun createFromParcel(parcel: Parcel): AccessLimitSpecificDateRangeEntity =
                    AccessLimitSpecificDateRangeEntity(
                        parcel.readInt(),
                        parcel.readParcelable(AccessLimitSpecificDateRangeEntity::class.java.classLoader),
                        parcel.readParcelable(AccessLimitSpecificDateRangeEntity::class.java.classLoader)
                    )

                override fun newArray(size: Int): Array<AccessLimitSpecificDateRangeEntity?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Writes the nullable fields as they are, not the defaulted values, matching the
        // readParcelable calls in CREATOR.
        dest.writeParcelable(dateFrom, flags)
        dest.writeParcelable(dateTo, flags)
    }
}
