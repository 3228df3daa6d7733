/*
 * Holds one responsible-gaming time limit, stored as whole-number Int values, together with
 * pending dates, period settings and player-approval flags. It implements Parcelable so the value
 * can be passed between Android components. writeToParcel and the private parcel constructor form
 * a single format, field by field and in the same order, and CREATOR connects that format to
 * Android's unparcelling.
 */
package com.selvetia.casino.domain.entity.profile

import android.os.Parcel
import android.os.Parcelable
import app.schedule.ScheduleType
import com.selvetia.casino.domain.enums.responsible.gaming.RGLimitTimeType

data class RGTimeLimitEntity(
    val timeType: RGLimitTimeType,
    private val currentUpdateDate: String?,
    val pendingApplyDate: String?,
    private val pendingUpdateDate: String?,
    val currentLimit: Int?,
    private val operatorLimit: Int?,
    val newLimit: Int?,
    val isCalendarBase: Boolean,
    val brandPeriodType: ScheduleType?,
    val isPlayerApprovalEnabled: Boolean,
    private val currentRequestPlayerApproval: Boolean,
    val pendingRequestPlayerApproval: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A missing timeType string fails
     * on the non-null assertion, and an unknown enum name makes valueOf throw.
     */
    private constructor(parcel: Parcel) : this(
        timeType = RGLimitTimeType.valueOf(parcel.readString()!!),
        currentUpdateDate = parcel.readString(),
        pendingApplyDate = parcel.readString(),
        pendingUpdateDate = parcel.readString(),
        currentLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
        operatorLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
        newLimit = if (parcel.readInt() != 0) parcel.readInt() else null,
        isCalendarBase = parcel.readInt() != 0,
        brandPeriodType = if (parcel.readInt() != 0) ScheduleType.valueOf(parcel.readString()!!) else null,
        isPlayerApprovalEnabled = parcel.readInt() != 0,
        currentRequestPlayerApproval = parcel.readInt() != 0,
        pendingRequestPlayerApproval = parcel.readInt() != 0
    )

    /**
     * The write order must stay in step with the private parcel constructor. Each nullable limit
     * writes a flag first, 1 followed by the value, or just 0 for null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timeType.name)
        dest.writeString(currentUpdateDate)
        dest.writeString(pendingApplyDate)
        dest.writeString(pendingUpdateDate)
        currentLimit?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        operatorLimit?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)

        newLimit?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isCalendarBase) 1 else 0)

        // The schedule type is written by its constant name after a presence flag. A renamed
        // constant cannot be read back from an older parcel.
        brandPeriodType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeInt(if (isPlayerApprovalEnabled) 1 else 0)
        dest.writeInt(if (currentRequestPlayerApproval) 1 else 0)
        dest.writeInt(if (pendingRequestPlayerApproval) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<RGTimeLimitEntity> = object : Parcelable.Creator<RGTimeLimitEntity> {
            override fun createFromParcel(parcel: Parcel): RGTimeLimitEntity {
                return RGTimeLimitEntity(parcel)
            }

            override fun newArray(size: Int): Array<RGTimeLimitEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
